package s4;

import com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity.SecondSplashActivity;

/**
 * Starts the second splash's loading once its permissions are granted.
 */
public class PromoLauncher {
    public static void launch(SecondSplashActivity activity) {
        // Only starts loading; granting permissions is left to the caller.
        activity.loadAppList();
    }
}
