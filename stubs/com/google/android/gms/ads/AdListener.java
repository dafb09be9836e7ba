// Stand-in for the ad SDK's ad listener (l2.b_2 under readable names): it serves no ad.
package com.google.android.gms.ads;

import l2.b_2;

public abstract class AdListener extends b_2 {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public void d() {
        onAdLoaded();
    }
}
