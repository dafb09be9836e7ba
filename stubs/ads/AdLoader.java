// Stand-in for the ad SDK's ad loader (the gms AdLoader under another name): it serves no ad.
package ads;

import android.content.Context;

public class AdLoader extends com.google.android.gms.ads.AdLoader {
    public AdLoader(Context context, Loader loader) {
        super(context, loader);
    }
}
