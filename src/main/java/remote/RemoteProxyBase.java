package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Calling side of a maps binder interface: every request parcel starts with the interface token,
 * and each call is sent with its transaction code. The version is the binder family (5: maps
 * model and delegates).
 */
public abstract class RemoteProxyBase extends zza {
    public final int remoteVersion;

    protected RemoteProxyBase(IBinder remote, String descriptor, int remoteVersion) {
        super(remote, descriptor);
        this.remoteVersion = remoteVersion;
    }

    protected final Parcel obtainParcel() {
        return zza();
    }

    /**
     * Sends the call and hands back the reply, which the caller recycles once read. A failed
     * call is rethrown as {@link RuntimeRemoteException}.
     */
    protected final Parcel transactForReply(Parcel request, int code) {
        try {
            return zzJ(code, request);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    protected final void transactVoid(Parcel request, int code) {
        try {
            zzc(code, request);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Reads the object wrapper a reply carries and recycles the reply. */
    protected static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
