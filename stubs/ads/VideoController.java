// Stand-in for the ad SDK's video controller (the gms VideoController under another name): it
// serves no ad, so none is ever made.
package ads;

public abstract class VideoController extends com.google.android.gms.ads.VideoController {
    public void setVideoCallbacks(VideoCallbacks callbacks) {
        a(callbacks);
    }

    public abstract static class VideoCallbacks extends VideoLifecycleCallbacks {
    }
}
