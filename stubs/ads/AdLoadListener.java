// Stand-in for the ad SDK's ad listener (the gms AdListener under another name): it serves no ad.
package ads;

import com.google.android.gms.ads.AdListener;

public abstract class AdLoadListener extends AdListener {
}
