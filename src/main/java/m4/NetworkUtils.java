package m4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import n4.AppItem;

/**
 * Connection state, the cached promoted-app lists and links, and the saved lists.
 */
public class NetworkUtils {
    /**
     * Static, so these are shared by every screen for the life of the process. They start empty
     * rather than null.
     */
    public static ArrayList<AppItem> splashApps = new ArrayList<>();
    public static ArrayList<AppItem> exitApps = new ArrayList<>();
    public static String moreAppsLink = "";
    public static String privacyLink = "";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, so the null check makes
        // isOnline false instead of throwing.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A list saved under key in the app's preferences (the file named after the package), or "".
     */
    public static String getSavedJson(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }
}
