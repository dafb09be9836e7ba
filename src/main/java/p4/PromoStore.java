package p4;

import java.util.ArrayList;

/**
 * The last promotion list loaded.
 */
public class PromoStore {
    /**
     * Static and shared for the process's life. It starts empty rather than null.
     */
    public static ArrayList<PromoItem> items = new ArrayList<>();
}
