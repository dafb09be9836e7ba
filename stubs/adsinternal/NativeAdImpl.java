// Stand-in for the ad SDK's native ad implementation (k3.d3_2 under readable names): it serves no
// ad, so none is ever made.
package adsinternal;

import java.util.List;

import k3.d3_2;

public abstract class NativeAdImpl extends d3_2 {
    public List<NativeImage> images;
    public NativeImage icon;
}
