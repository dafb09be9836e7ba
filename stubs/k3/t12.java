// Stand-in for the ad SDK's ad loader builder: it serves no ad. The native ad listener and
// options are not kept, as no ad is ever made; the ad listener is told "no fill" on each load.
package k3;

import android.os.RemoteException;

import l2.c_2;

public class t12 {
    private r02 adListener;

    public void a(m3_2 listener) throws RemoteException {
    }

    public void a(w0_2 options) throws RemoteException {
    }

    public void a(r02 listener) throws RemoteException {
        adListener = listener;
    }

    public c_2.Loader v0() throws RemoteException {
        c_2.Loader loader = new c_2.Loader();
        if (adListener != null) {
            loader.listener = adListener.listener;
        }
        return loader;
    }
}
