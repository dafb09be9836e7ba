// Stand-in for the ad SDK's native ad options (n2.c_2 under readable names): it serves no ad.
package com.google.android.gms.ads.formats;

import n2.c_2;

public class NativeAdOptions extends c_2 {
    public static class Builder extends c_2.a_2 {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
