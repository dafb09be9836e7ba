package p4;

/**
 * One entry of the promotion list.
 */
public class PromoItem {
    /**
     * Both fields stay null until assigned; there are no defaults.
     */
    public String name;
    public String link;
}
