// Stand-in for the ad SDK's interstitial ad: it serves no ad, so it never loads and never shows.
package l2;

import android.content.Context;

public class i_2 {
    public final c_2.Loader a = new c_2.Loader();

    public i_2(Context context) {
    }

    /**
     * The ad unit id is not kept, unlike the SDK's interstitial, which needs it set before a load.
     */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }
}
