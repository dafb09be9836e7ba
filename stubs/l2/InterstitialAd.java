// Stand-in for the ad SDK's interstitial ad (l2.i_2 under another name): it serves no ad.
package l2;

import android.content.Context;

public class InterstitialAd extends i_2 {
    public InterstitialAd(Context context) {
        super(context);
    }
}
