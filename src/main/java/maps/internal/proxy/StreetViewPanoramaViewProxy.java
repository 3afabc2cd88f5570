package maps.internal.proxy;

import V2.q_2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;

import androidx.recyclerview.widget.i_2;
import remote.RemoteProxyBase;

/**
 * Lifecycle calls carry no arguments, so each sends a fresh parcel with only its code: 3 resume, 4
 * pause, 5 destroy, 6 low memory.
 */
public final class StreetViewPanoramaViewProxy extends RemoteProxyBase implements IStreetViewPanoramaViewDelegate {
    @Override // IStreetViewPanoramaViewDelegate
    public final void x(Bundle bundle) {
        Parcel parcel = obtainParcel();
        // Code 2 takes the bundle as its only argument. This proxy never sends code 7.
        p_2.c(parcel, bundle);
        transactVoid(parcel, 2);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onResume() {
        transactVoid(obtainParcel(), 3);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onPause() {
        transactVoid(obtainParcel(), 4);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onDestroy() {
        transactVoid(obtainParcel(), 5);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onLowMemory() {
        transactVoid(obtainParcel(), 6);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final IObjectWrapper i() {
        // The reply is handed to i_2.k rather than read here, so this method does not recycle it.
        return i_2.k(transactForReply(obtainParcel(), 8));
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void H0(q_2 callback) {
        Parcel parcel = obtainParcel();
        p_2.d(parcel, callback);
        transactVoid(parcel, 9);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void H() {
        transactVoid(obtainParcel(), 10);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void p() {
        transactVoid(obtainParcel(), 11);
    }

    public StreetViewPanoramaViewProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
