// Stand-in for the ad SDK's video options (the gms VideoOptions under another name): it serves no ad.
package ads;

public class VideoOptions extends com.google.android.gms.ads.VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
