// Stand-in for the ad SDK's utility class: it serves no ad.
package z0;

import android.app.Notification;
import android.util.Log;

public class y_2 {
    private static final String TAG = "Ads";

    public static final Notification l = new Notification();

    /** Returns the object, or throws NullPointerException with the message when it is null. */
    public static Object a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    /** Logs an error. */
    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a warning. */
    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
