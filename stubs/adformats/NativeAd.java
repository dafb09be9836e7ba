// Stand-in for the ad SDK's native ad (the gms UnifiedNativeAd under another name): it serves no
// ad, so none is ever made.
package adformats;

import ads.VideoController;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class NativeAd extends UnifiedNativeAd {
    @Override
    public abstract VideoController h();

    @Override
    public VideoController getVideoController() {
        return h();
    }

    public interface OnLoadedListener extends OnUnifiedNativeAdLoadedListener {
        void onLoaded(NativeAd ad);

        @Override
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            onLoaded((NativeAd) ad);
        }
    }
}
