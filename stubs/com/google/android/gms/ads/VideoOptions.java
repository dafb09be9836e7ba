// Stand-in for the ad SDK's video options (l2.l_2 under readable names): it serves no ad.
package com.google.android.gms.ads;

import l2.l_2;

public class VideoOptions extends l_2 {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
