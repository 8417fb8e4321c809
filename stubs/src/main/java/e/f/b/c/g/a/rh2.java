// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// The settings manager the start-up talks to; it only remembers what it was told.
package e.f.b.c.g.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzzw;

public class rh2 {
    public boolean initialized;
    public String appId;

    public void d2(ma adapterCreator) throws RemoteException {
    }

    public void H0() throws RemoteException {
        initialized = true;
    }

    public void g7(String appId, e.f.b.c.e.b_2<?> callback) throws RemoteException {
        this.appId = appId;
    }

    public void O6(zzzw parcel) throws RemoteException {
    }
}
