// Stand-in for the ad SDK's native ad image: it serves no ad, so none is ever made.
package k3;

import android.graphics.drawable.Drawable;

public abstract class g1_2 {
    public Drawable b;
}
