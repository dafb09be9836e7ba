// Stand-in for the ad SDK's utility class (z0.y_2 under readable names): it serves no ad.
package commonutil;

import z0.y_2;

public class ParcelHelper extends y_2 {
    public static Object checkNotNull(Object object, Object message) {
        return a(object, message);
    }

    public static void warn(String message, Throwable error) {
        d(message, error);
    }

    public static void error(String message, Throwable error) {
        c(message, error);
    }
}
