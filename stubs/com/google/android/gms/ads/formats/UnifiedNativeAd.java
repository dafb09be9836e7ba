// Stand-in for the ad SDK's native ad (n2.j_2 under readable names): it serves no ad, so none is
// ever made.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import n2.j_2;

public abstract class UnifiedNativeAd extends j_2 {
    @Override
    public abstract VideoController h();

    public String getAdvertiser() {
        return a();
    }

    public String getBody() {
        return b();
    }

    public String getCallToAction() {
        return c();
    }

    public String getHeadline() {
        return d();
    }

    public String getPrice() {
        return e();
    }

    public Double getStarRating() {
        return f();
    }

    public String getStore() {
        return g();
    }

    public VideoController getVideoController() {
        return h();
    }

    public interface OnUnifiedNativeAdLoadedListener extends j_2.b_2 {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

        @Override
        default void a(j_2 ad) {
            onUnifiedNativeAdLoaded((UnifiedNativeAd) ad);
        }
    }
}
