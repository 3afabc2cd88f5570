/*
 * Forwards a Street View view's lifecycle calls and requests to a remote delegate over binder,
 * with codes 1 through 11 each used by one method. Lifecycle methods send their parcel with
 * transactVoid. getView and getStreetViewPanorama read a reply, and onSaveInstanceState both sends
 * and receives the bundle. The panorama delegate comes back as a binder, which is wrapped in a
 * StreetViewPanoramaProxy unless queryLocalInterface returns an object of the right type.
 */
package maps.internal.proxy;


import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzbt;

import remote.RemoteProxyBase;

public final class StreetViewPanoramaViewProxy extends RemoteProxyBase implements IStreetViewPanoramaViewDelegate {
    @Override // IStreetViewPanoramaViewDelegate
    public final void onCreate(Bundle bundle) {
        Parcel parcel = obtainParcel();
        // Code 2 takes the bundle as its only argument.
        zzc.zze(parcel, bundle);
        transactVoid(parcel, 2);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onResume() {
        // These lifecycle codes carry no arguments, so the parcel from obtainParcel is sent as it
        // is.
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
    public final IObjectWrapper getView() {
        // The reply is handed to readWrapper, which reads and recycles it.
        return readWrapper(transactForReply(obtainParcel(), 8));
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void getStreetViewPanoramaAsync(zzbt callback) {
        Parcel parcel = obtainParcel();
        // The callback is written with zzc.zzg, and the call returns without reading any reply.
        zzc.zzg(parcel, callback);
        transactVoid(parcel, 9);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onStart() {
        transactVoid(obtainParcel(), 10);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onStop() {
        transactVoid(obtainParcel(), 11);
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final IStreetViewPanoramaDelegate getStreetViewPanorama() {
        Parcel reply = transactForReply(obtainParcel(), 1);
        // A null binder yields a null result without any proxy being built.
        IBinder binder = reply.readStrongBinder();
        IStreetViewPanoramaDelegate panorama = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            // A local object that already implements the interface is used directly; otherwise a
            // new StreetViewPanoramaProxy is built on each call, so two calls can return different
            // proxy objects.
            panorama = local instanceof IStreetViewPanoramaDelegate ? (IStreetViewPanoramaDelegate) local
                    : new StreetViewPanoramaProxy(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 5);
        }
        reply.recycle();
        return panorama;
    }

    @Override // IStreetViewPanoramaViewDelegate
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, bundle);
        Parcel reply = transactForReply(parcel, 7);
        // The remote side writes the saved state back into the same bundle.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    public StreetViewPanoramaViewProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
