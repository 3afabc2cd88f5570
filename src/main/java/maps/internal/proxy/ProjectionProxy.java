package maps.internal.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;

import androidx.recyclerview.widget.i_2;
import remote.RemoteProxyBase;

/**
 * Codes 1 and 2 must match the remote numbering. Swapping them would send a LatLng where a wrapper
 * is expected.
 */
public final class ProjectionProxy extends RemoteProxyBase implements IProjectionDelegate {
    @Override // IProjectionDelegate
    public final LatLng b5(b_2 objectWrapper) {
        Parcel parcel = obtainParcel();
        p_2.d(parcel, objectWrapper);
        Parcel reply = transactForReply(parcel, 1);
        LatLng latLng = (LatLng) p_2.a(reply, LatLng.CREATOR);
        // The LatLng is read before recycling, because a recycled reply may be reused and hold
        // other data.
        reply.recycle();
        return latLng;
    }

    @Override // IProjectionDelegate
    public final IObjectWrapper Y0(LatLng latLng) {
        Parcel parcel = obtainParcel();
        p_2.c(parcel, latLng);
        return i_2.k(transactForReply(parcel, 2));
    }

    public ProjectionProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
