// Stand-in for the ad SDK's ad loader (l2.c_2 under readable names): it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

import l2.c_2;

public class AdLoader extends c_2 {
    public AdLoader(Context context, Loader loader) {
        super(context, loader);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
