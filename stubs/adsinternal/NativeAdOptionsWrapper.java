// Stand-in for the ad SDK's native ad options wrapper (k3.w0_2 under another name): it serves no ad.
package adsinternal;

import adformats.NativeAdOptions;

import k3.w0_2;

public class NativeAdOptionsWrapper extends w0_2 {
    public NativeAdOptionsWrapper(NativeAdOptions options) {
        super(options);
    }
}
