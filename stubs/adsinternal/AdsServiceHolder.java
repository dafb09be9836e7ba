// Stand-in for the ad SDK's service holder (k3.m12 under readable names): it serves no ad.
package adsinternal;

import android.content.Context;

import k3.m12;

public class AdsServiceHolder extends m12 {
    public static final AdsServiceHolder instance = new AdsServiceHolder();
    public final Factory adLoaderFactory = new Factory();

    public static class Factory extends LoaderFactory {
        public AdLoaderService create(Context context, String adUnitId, AdLoaderParams params) {
            return new AdLoaderService();
        }
    }
}
