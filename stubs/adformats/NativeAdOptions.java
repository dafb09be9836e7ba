// Stand-in for the ad SDK's native ad options (the gms NativeAdOptions under another name): it
// serves no ad.
package adformats;

import ads.VideoOptions;

public class NativeAdOptions extends com.google.android.gms.ads.formats.NativeAdOptions {
    public static class Builder {
        public VideoOptions videoOptions;

        /**
         * The videoOptions field is not passed on, unlike the SDK's builder, which puts the video
         * options into what it builds.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
