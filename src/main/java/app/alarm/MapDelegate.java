/*
 * Client-side binder proxy with three calls that share one pattern. Each call fills a request
 * Parcel with wrapper (through d_2.c), then name, then version, sends it under a fixed transaction
 * code, and returns the IObjectWrapper that i_2.k builds from the reply. The write order must
 * match the order in which the remote side reads a Parcel, since Parcel values carry no field
 * names.
 */
package app.alarm;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.i_2;

import app.remote.RemoteProxyBase;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.common.d_2;

public final class MapDelegate extends RemoteProxyBase {
    public final IObjectWrapper createView(b_2 wrapper, String name, int version) throws RemoteException {
        Parcel request = this.obtainRequest();
        d_2.c(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        Parcel reply = this.transactAndRead(request, 2);
        IObjectWrapper result = i_2.k(reply);
        return result;
    }

    /**
     * This call has the same layout as createView with callback appended after version. It is sent
     * under code 8 rather than 2, so the remote side must expect the extra argument for that code.
     */
    public final IObjectWrapper createViewWithCallback(b_2 wrapper, String name, int version, b_2 callback) throws RemoteException {
        Parcel request = this.obtainRequest();
        d_2.c(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        d_2.c(request, callback);
        Parcel reply = this.transactAndRead(request, 8);
        IObjectWrapper result = i_2.k(reply);
        return result;
    }

    public final IObjectWrapper getView(b_2 wrapper, String name, int version) throws RemoteException {
        Parcel request = this.obtainRequest();
        d_2.c(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        Parcel reply = this.transactAndRead(request, 4);
        IObjectWrapper result = i_2.k(reply);
        return result;
    }

    /**
     * All three values go unchanged to RemoteProxyBase.
     */
    public MapDelegate(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
