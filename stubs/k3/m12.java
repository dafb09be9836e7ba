// Stand-in for the ad SDK's service holder: it serves no ad.
package k3;

import android.content.Context;

public class m12 {
    public static final m12 j = new m12();
    public final LoaderFactory b = new LoaderFactory();

    public static class LoaderFactory {
        public t12 a(Context context, String adUnitId, g9 params) {
            return new t12();
        }
    }
}
