package maps.internal.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.recyclerview.widget.i_2;
import remote.RemoteProxyBase;

/**
 * Each call packs its arguments into a parcel and sends it with a fixed code. The code, not the
 * method name, picks the remote operation.
 */
public final class CameraUpdateFactoryProxy extends RemoteProxyBase implements ICameraUpdateFactoryDelegate {
    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper j2(CameraPosition cameraPosition) {
        Parcel parcel = obtainParcel();
        p_2.c(parcel, cameraPosition);
        return i_2.k(transactForReply(parcel, 7));
    }

    @Override // ICameraUpdateFactoryDelegate
    public final IObjectWrapper K1(LatLngBounds latLngBounds) {
        Parcel parcel = obtainParcel();
        p_2.c(parcel, latLngBounds);
        // Written after the bounds. The remote side reads fields in write order, so these two
        // writes cannot swap.
        parcel.writeInt(100);
        return i_2.k(transactForReply(parcel, 10));
    }

    public CameraUpdateFactoryProxy(IBinder delegate, String descriptor, int remoteVersion) {
        super(delegate, descriptor, remoteVersion);
    }
}
