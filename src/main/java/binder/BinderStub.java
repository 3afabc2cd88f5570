package binder;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

/**
 * Receiving side of a maps binder interface: the base checks the interface token, then each
 * incoming transaction goes to {@link #dispatchTransaction}. The kind is the binder family the
 * stub belongs to (4: maps).
 */
public abstract class BinderStub extends zzb {
    public final int kind;

    protected BinderStub(String descriptor, int kind) {
        super(descriptor);
        this.kind = kind;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply);
    }
}
