/*
 * Builds camera updates by calling a remote delegate over binder. Each method takes a parcel from
 * obtainParcel and writes its arguments in parameter order. It then sends the parcel with a fixed
 * code through transactForReply and hands the reply to readWrapper, which yields the
 * IObjectWrapper for the update. This class keeps no state beyond what RemoteProxyBase holds, so
 * calls can come in any order. Codes 1 through 11 are each used by exactly one method, and each
 * code and its write order must match what the remote delegate reads.
 */
package maps.internal.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import remote.RemoteProxyBase;

public final class CameraUpdateFactoryProxy extends RemoteProxyBase implements ICameraUpdateFactoryDelegate {
    /**
     * The CameraPosition is the only thing written, so code 7 carries exactly one object.
     */
    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, cameraPosition);
        return readWrapper(transactForReply(parcel, 7));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, latLngBounds);
        // Padding must come after the bounds because a Parcel is read back in the order it was
        // written.
        parcel.writeInt(padding);
        return readWrapper(transactForReply(parcel, 10));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper zoomIn() {
        // Zoom in and zoom out carry no arguments, so the parcel from obtainParcel is sent as it
        // is.
        return readWrapper(transactForReply(obtainParcel(), 1));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper zoomOut() {
        return readWrapper(transactForReply(obtainParcel(), 2));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper scrollBy(float xPixel, float yPixel) {
        Parcel parcel = obtainParcel();
        // The two floats are read back in the order they are written here, so swapping them would
        // swap the scroll axes.
        parcel.writeFloat(xPixel);
        parcel.writeFloat(yPixel);
        return readWrapper(transactForReply(parcel, 3));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper zoomTo(float zoom) {
        Parcel parcel = obtainParcel();
        parcel.writeFloat(zoom);
        return readWrapper(transactForReply(parcel, 4));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper zoomBy(float amount) {
        Parcel parcel = obtainParcel();
        parcel.writeFloat(amount);
        return readWrapper(transactForReply(parcel, 5));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
        Parcel parcel = obtainParcel();
        // The zoom amount comes first, then the focus point as two ints; for example
        // zoomByWithFocus(2f, 100, 200) writes 2.0, 100, 200.
        parcel.writeFloat(amount);
        parcel.writeInt(x);
        parcel.writeInt(y);
        return readWrapper(transactForReply(parcel, 6));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLng(LatLng latLng) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, latLng);
        return readWrapper(transactForReply(parcel, 8));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, latLng);
        parcel.writeFloat(zoom);
        return readWrapper(transactForReply(parcel, 9));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height, int padding) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, latLngBounds);
        // Width, height and padding follow the bounds as three ints in this order, and that order
        // sets how code 11 reads them.
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(padding);
        return readWrapper(transactForReply(parcel, 11));
    }

    /**
     * The binder, interface descriptor and remote version go straight to RemoteProxyBase; this
     * class adds no field of its own.
     */
    public CameraUpdateFactoryProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
