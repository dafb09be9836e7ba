// Stand-in for the ad SDK's ad loader builder (k3.t12 under readable names): it serves no ad.
package adsinternal;

import android.os.RemoteException;

import k3.t12;

import l2.c_2;

public class AdLoaderService extends t12 {
    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        a(listener);
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        a(options);
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        a(listener);
    }

    public c_2.Loader build() throws RemoteException {
        return v0();
    }
}
