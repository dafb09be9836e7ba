// Stand-in for the ad SDK's native ad implementation: it serves no ad, so none is ever made.
package k3;

import adformats.NativeAd;

import java.util.List;

public abstract class d3_2 extends NativeAd {
    /** The images. */
    public List<g1_2> b;
    /** The icon. */
    public g1_2 c;
}
