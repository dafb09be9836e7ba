// Stand-in for the ad SDK's native ad listener wrapper (k3.m3_2 under another name): it serves no
// ad, so the listener is never called.
package adsinternal;

import adformats.NativeAd;

import k3.m3_2;

public class NativeAdListenerWrapper extends m3_2 {
    public NativeAdListenerWrapper(NativeAd.OnLoadedListener listener) {
        super(listener);
    }
}
