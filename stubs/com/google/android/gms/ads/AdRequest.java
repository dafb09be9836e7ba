// Stand-in for the ad SDK's ad request (l2.d_2 under readable names): it serves no ad.
package com.google.android.gms.ads;

import l2.d_2;

public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
