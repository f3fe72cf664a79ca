// Stand-in for an obfuscated AdMob internal: the native AdLoader builder; it keeps only the AdListener.
package d.d.b.a.h.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public final class c30 {
    private AdListener listener;

    public void a(wa0 loadedListener) throws RemoteException {
    }

    public void a(f80 options) throws RemoteException {
    }

    public void a(w10 adListener) throws RemoteException {
        listener = adListener.listener;
    }

    // build: what the AdLoader reports its failure to
    public AdListener f1() throws RemoteException {
        return listener;
    }
}
