package n4;

/**
 * One promoted app: its name, its package (for the store page) and its icon's address.
 */
public class AppItem {
    public String name;
    public String packageName;
    public String icon;
}
