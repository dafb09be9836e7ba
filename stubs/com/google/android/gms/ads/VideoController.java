// Stand-in for the ad SDK's video controller (l2.k_2 under readable names): it serves no ad,
// so none is ever made.
package com.google.android.gms.ads;

import l2.k_2;

public abstract class VideoController extends k_2 {
    public boolean hasVideoContent() {
        return a();
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        a(callbacks);
    }

    public abstract static class VideoLifecycleCallbacks extends k_2.a_2 {
        public void onVideoEnd() {
        }

        @Override
        public void a() {
            onVideoEnd();
        }
    }
}
