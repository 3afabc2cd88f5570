/*
 * Binder stub that forwards IOnCameraMoveListener transactions, and direct zzb calls, to
 * onCameraMove on the wrapped GoogleMap listener.
 */
package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzt;

public final class CameraMoveStubListener extends BinderStub implements zzt {
    public final GoogleMap.OnCameraMoveListener listener;

    public CameraMoveStubListener(GoogleMap.OnCameraMoveListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        this.listener.onCameraMove();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.listener.onCameraMove();
    }
}
