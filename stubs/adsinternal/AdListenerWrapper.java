// Stand-in for the ad SDK's ad listener wrapper (k3.r02 under another name): it serves no ad.
package adsinternal;

import ads.AdLoadListener;

import k3.r02;

public class AdListenerWrapper extends r02 {
    public AdListenerWrapper(AdLoadListener listener) {
        super(listener);
    }
}
