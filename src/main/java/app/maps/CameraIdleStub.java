/*
 * Binder stub that turns incoming IOnCameraIdleListener transactions, and direct zzb calls, into
 * onCameraIdle calls on the wrapped GoogleMap listener.
 */
package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzp;

public final class CameraIdleStub extends BinderStub implements zzp {
    public final GoogleMap.OnCameraIdleListener listener;

    public CameraIdleStub(GoogleMap.OnCameraIdleListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        this.listener.onCameraIdle();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.listener.onCameraIdle();
    }
}
