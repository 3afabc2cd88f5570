package maps.internal.proxy;

import V2.m_2;
import V2.n_2;
import V2.o_2;

import X2.x_2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;

import remote.RemoteProxyBase;

/**
 * The boolean setters use codes 1 to 4, the listeners 15, 16, 17 and 20, and the getter 14. The
 * codes follow the remote interface, not the order of methods here.
 */
public final class StreetViewPanoramaProxy extends RemoteProxyBase implements IStreetViewPanoramaDelegate {
    @Override // IStreetViewPanoramaDelegate
    public final void f4(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        // A boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 1);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void x3(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 2);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void p2(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 3);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void f5(boolean z) {
        Parcel parcel = obtainParcel();
        int i = p_2.a;
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 4);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void e5(o_2 listener) {
        Parcel parcel = obtainParcel();
        p_2.d(parcel, listener);
        transactVoid(parcel, 17);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void z3(n_2 listener) {
        Parcel parcel = obtainParcel();
        p_2.d(parcel, listener);
        transactVoid(parcel, 16);
    }

    @Override // IStreetViewPanoramaDelegate
    public final x_2 Z0() {
        // No arguments are sent beyond what obtainParcel writes; only code 14 selects the call.
        Parcel reply = transactForReply(obtainParcel(), 14);
        x_2 result = (x_2) p_2.a(reply, x_2.CREATOR);
        // Recycle only after the result has been read out of the reply.
        reply.recycle();
        return result;
    }

    @Override // IStreetViewPanoramaDelegate
    public final void C4(m_2 listener) {
        Parcel parcel = obtainParcel();
        p_2.d(parcel, listener);
        transactVoid(parcel, 15);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void X0(V2.p_2 listener) {
        Parcel parcel = obtainParcel();
        p_2.d(parcel, listener);
        transactVoid(parcel, 20);
    }

    public StreetViewPanoramaProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
