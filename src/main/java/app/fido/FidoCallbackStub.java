/*
 * Receives a FIDO2 callback across Binder and settles a TaskCompletionSource of PendingIntent with
 * it. Incoming transaction 1 is unpacked into a Status, a PendingIntent and ApiMetadata and passed
 * to TaskUtil.setResultOrApiException; the in-process zzb call passes its arguments to the same
 * method.
 */
package app.fido;


import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzc;
import com.google.android.gms.internal.fido.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FidoCallbackStub extends Binder implements zzv, IInterface {
    public final TaskCompletionSource<PendingIntent> taskSource;

    public FidoCallbackStub(TaskCompletionSource<PendingIntent> taskSource) {
        super();
        this.taskSource = taskSource;
        // Registering the descriptor lets queryLocalInterface return this object and lets
        // getInterfaceDescriptor supply the token that enforceInterface checks.
        this.attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override  // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above Binder.LAST_CALL_TRANSACTION are system transactions handed to Binder; if
        // Binder does not handle one, the code is not 1, so false is returned.
        if(code > 0xFFFFFF) {
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // Ordinary codes must carry this interface token; enforceInterface throws
            // SecurityException on a mismatch.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        if(code != 1) {
            return false;
        }

        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        Class<?> helperValue = zzc.class;
        // Each of the three parcelables is preceded by an int, where 0 means null and anything
        // else means the object follows, so they must be read in this order.
        Status status = (Status)(data.readInt() == 0 ? null : (Parcelable)statusCreator.createFromParcel(data));
        Parcelable.Creator<PendingIntent> intentCreator = PendingIntent.CREATOR;
        PendingIntent pendingIntent = (PendingIntent)(data.readInt() != 0
                ? (Parcelable)intentCreator.createFromParcel(data) : null);
        ApiMetadata metadata = data.readInt() == 0 ? null : ApiMetadata.CREATOR.createFromParcel(data);
        // Leftover bytes mean more was written than the three fields, so the transaction is
        // rejected before the task is touched.
        int unreadSize = data.dataAvail();
        if(unreadSize > 0) {
            throw new BadParcelableException(
                    "Parcel data not fully consumed, unread size: " + unreadSize);
        }

        TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource, metadata);
        return true;
    }

    @Override  // com.google.android.gms.internal.fido.zzv
    public final void zzb(Status status, PendingIntent pendingIntent, ApiMetadata metadata) {
        TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource, metadata);
    }
}
