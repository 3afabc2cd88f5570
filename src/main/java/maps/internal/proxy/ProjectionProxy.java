/*
 * Converts between map coordinates and screen positions by binder calls on the delegate kept in
 * RemoteProxyBase, with codes 1 to 4 each used by one method. Methods that return a model object
 * read it from the reply with that type's CREATOR and recycle the reply themselves. Methods that
 * return an IObjectWrapper hand the reply to readWrapper instead.
 */
package maps.internal.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import remote.RemoteProxyBase;

public final class ProjectionProxy extends RemoteProxyBase implements IProjectionDelegate {
    @Override // IProjectionDelegate
    public final LatLng fromScreenLocation(IObjectWrapper objectWrapper) {
        Parcel parcel = obtainParcel();
        zzc.zzg(parcel, objectWrapper);
        // The reply is held in a local so the LatLng can be read out of it before it is recycled;
        // recycling first would lose the result.
        Parcel reply = transactForReply(parcel, 1);
        LatLng latLng = (LatLng) zzc.zza(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override // IProjectionDelegate
    public final IObjectWrapper toScreenLocation(LatLng latLng) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, latLng);
        return readWrapper(transactForReply(parcel, 2));
    }

    @Override // IProjectionDelegate
    public final VisibleRegion getVisibleRegion() {
        Parcel reply = transactForReply(obtainParcel(), 3);
        VisibleRegion region = (VisibleRegion) zzc.zza(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return region;
    }

    @Override // IProjectionDelegate
    public final IObjectWrapper toScreenLocationWithAltitude(LatLng latLng, float altitude) {
        Parcel parcel = obtainParcel();
        zzc.zze(parcel, latLng);
        parcel.writeFloat(altitude);
        return readWrapper(transactForReply(parcel, 4));
    }

    public ProjectionProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
