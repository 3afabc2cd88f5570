/*
 * Binder proxy whose two calls write the same four arguments in the same order: wrapper, name,
 * version, callback. They differ only in transaction code, 2 for createViewNoCode and 3 for
 * getViewCallback, and each returns the IObjectWrapper that i_2.k reads from the reply.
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

public final class MapDelegateV2 extends RemoteProxyBase {
    public final IObjectWrapper createViewNoCode(b_2 wrapper, String name, int version, b_2 callback) throws RemoteException {
        Parcel request = this.obtainRequest();
        d_2.c(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        d_2.c(request, callback);
        // Code 2 here carries four arguments, while MapDelegate's code 2 carries three, so each
        // proxy must be built for its own binder interface.
        Parcel reply = this.transactAndRead(request, 2);
        IObjectWrapper result = i_2.k(reply);
        return result;
    }

    public final IObjectWrapper getViewCallback(b_2 wrapper, String name, int version, b_2 callback) throws RemoteException {
        Parcel request = this.obtainRequest();
        d_2.c(request, wrapper);
        request.writeString(name);
        request.writeInt(version);
        d_2.c(request, callback);
        Parcel reply = this.transactAndRead(request, 3);
        IObjectWrapper result = i_2.k(reply);
        return result;
    }

    public MapDelegateV2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
