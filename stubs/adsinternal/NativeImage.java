// Stand-in for the ad SDK's native ad image (k3.g1_2 under readable names): it serves no ad, so
// none is ever made.
package adsinternal;

import android.graphics.drawable.Drawable;

import k3.g1_2;

public abstract class NativeImage extends g1_2 {
    public Drawable drawable;
}
