/*
 * Drives a remote Street View panorama over binder. Setters write their arguments into a parcel
 * from obtainParcel and send it with transactVoid. Getters send a code with transactForReply, then
 * read a boolean or a model object from the reply before recycling it. Listener setters and
 * pointToOrientation write their object with zzc.zzg, while model objects go through zzc.zze.
 * Codes 1 through 22 are each used by exactly one method, and the write order inside each method
 * fixes how the remote delegate reads the arguments.
 */
package maps.internal.proxy;



import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzbl;
import com.google.android.gms.maps.internal.zzbn;
import com.google.android.gms.maps.internal.zzbp;
import com.google.android.gms.maps.internal.zzbr;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;

import remote.RemoteProxyBase;

public final class StreetViewPanoramaProxy extends RemoteProxyBase implements IStreetViewPanoramaDelegate {
    @Override // IStreetViewPanoramaDelegate
    public final void enableZoom(boolean z) {
        Parcel parcel = obtainParcel();
        // A boolean goes over as an int, 1 for true and 0 for false; the other three enable
        // setters use the same encoding.
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 1);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void enablePanning(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 2);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void enableUserNavigation(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 3);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void enableStreetNames(boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(z ? 1 : 0);
        transactVoid(parcel, 4);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setOnStreetViewPanoramaClickListener(zzbp listener) {
        Parcel parcel = obtainParcel();
        zzc.zzg(parcel, listener);
        transactVoid(parcel, 17);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setOnStreetViewPanoramaCameraChangeListener(zzbl listener) {
        Parcel parcel = obtainParcel();
        zzc.zzg(parcel, listener);
        transactVoid(parcel, 16);
    }

    @Override // IStreetViewPanoramaDelegate
    public final StreetViewPanoramaLocation getStreetViewPanoramaLocation() {
        Parcel reply = transactForReply(obtainParcel(), 14);
        // The location is rebuilt from the reply with StreetViewPanoramaLocation.CREATOR, so the
        // reply must stay unrecycled until this read is done.
        StreetViewPanoramaLocation result = (StreetViewPanoramaLocation) zzc.zza(reply, StreetViewPanoramaLocation.CREATOR);
        reply.recycle();
        return result;
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setOnStreetViewPanoramaChangeListener(zzbn listener) {
        Parcel parcel = obtainParcel();
        zzc.zzg(parcel, listener);
        transactVoid(parcel, 15);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setOnStreetViewPanoramaLongClickListener(zzbr listener) {
        Parcel parcel = obtainParcel();
        zzc.zzg(parcel, listener);
        transactVoid(parcel, 20);
    }

    @Override // IStreetViewPanoramaDelegate
    public final boolean isZoomGesturesEnabled() {
        // The boolean is read before recycling; the four gesture getters mirror the enable
        // setters, using codes 5 to 8 against their codes 1 to 4.
        Parcel reply = transactForReply(obtainParcel(), 5);
        boolean enabled = zzc.zzh(reply);
        reply.recycle();
        return enabled;
    }

    @Override // IStreetViewPanoramaDelegate
    public final boolean isPanningGesturesEnabled() {
        Parcel reply = transactForReply(obtainParcel(), 6);
        boolean enabled = zzc.zzh(reply);
        reply.recycle();
        return enabled;
    }

    @Override // IStreetViewPanoramaDelegate
    public final boolean isUserNavigationEnabled() {
        Parcel reply = transactForReply(obtainParcel(), 7);
        boolean enabled = zzc.zzh(reply);
        reply.recycle();
        return enabled;
    }

    @Override // IStreetViewPanoramaDelegate
    public final boolean isStreetNamesEnabled() {
        Parcel reply = transactForReply(obtainParcel(), 8);
        boolean enabled = zzc.zzh(reply);
        reply.recycle();
        return enabled;
    }

    @Override // IStreetViewPanoramaDelegate
    public final void animateTo(StreetViewPanoramaCamera camera, long durationMs) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, camera);
        // The camera goes first and the duration second as a long; for example a 500 ms animation
        // writes the camera and then 500L.
        parcel.writeLong(durationMs);
        transactVoid(parcel, 9);
    }

    @Override // IStreetViewPanoramaDelegate
    public final StreetViewPanoramaCamera getPanoramaCamera() {
        Parcel reply = transactForReply(obtainParcel(), 10);
        StreetViewPanoramaCamera camera = (StreetViewPanoramaCamera) zzc.zza(reply, StreetViewPanoramaCamera.CREATOR);
        reply.recycle();
        return camera;
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setPositionWithID(String panoId) {
        Parcel parcel = obtainParcel();
        parcel.writeString(panoId);
        transactVoid(parcel, 11);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setPosition(LatLng position) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, position);
        transactVoid(parcel, 12);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setPositionWithRadius(LatLng position, int radius) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, position);
        // The radius follows the position as an int, while setPosition with code 12 writes only
        // the position, so the two codes carry different argument counts.
        parcel.writeInt(radius);
        transactVoid(parcel, 13);
    }

    @Override // IStreetViewPanoramaDelegate
    public final StreetViewPanoramaOrientation pointToOrientation(IObjectWrapper point) {
        Parcel parcel = obtainParcel();
        zzc.zzg(parcel, point);
        // The screen point travels as an IObjectWrapper and the answer comes back as an
        // orientation read with its CREATOR; orientationToPoint runs the mapping the other way
        // with code 19.
        Parcel reply = transactForReply(parcel, 18);
        StreetViewPanoramaOrientation orientation = (StreetViewPanoramaOrientation) zzc.zza(reply, StreetViewPanoramaOrientation.CREATOR);
        reply.recycle();
        return orientation;
    }

    @Override // IStreetViewPanoramaDelegate
    public final IObjectWrapper orientationToPoint(StreetViewPanoramaOrientation orientation) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, orientation);
        return readWrapper(transactForReply(parcel, 19));
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setPositionWithSource(LatLng position, StreetViewSource source) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, position);
        // Position then source; setPositionWithRadiusAndSource puts the radius between them, so
        // the source sits at a different offset for codes 21 and 22.
        zzc.zze(parcel, source);
        transactVoid(parcel, 21);
    }

    @Override // IStreetViewPanoramaDelegate
    public final void setPositionWithRadiusAndSource(LatLng position, int radius, StreetViewSource source) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, position);
        parcel.writeInt(radius);
        zzc.zze(parcel, source);
        transactVoid(parcel, 22);
    }

    /**
     * StreetViewPanoramaViewProxy builds this class from the binder it reads out of a reply,
     * together with the descriptor string and remote version 5.
     */
    public StreetViewPanoramaProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
