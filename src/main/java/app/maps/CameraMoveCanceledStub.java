/*
 * Binder stub that forwards IOnCameraMoveCanceledListener transactions, and direct zzb calls, to
 * onCameraMoveCanceled on the wrapped GoogleMap listener.
 */
package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzr;

public final class CameraMoveCanceledStub extends BinderStub implements zzr {
    public final GoogleMap.OnCameraMoveCanceledListener listener;

    public CameraMoveCanceledStub(GoogleMap.OnCameraMoveCanceledListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        this.listener.onCameraMoveCanceled();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.listener.onCameraMoveCanceled();
    }
}
