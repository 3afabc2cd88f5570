/*
 * Binder stub that forwards IOnCameraMoveStartedListener transactions, and direct zzb calls, to
 * onCameraMoveStarted. The int reason is passed along unchanged.
 */
package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzv;

public final class CameraMoveStartedStub extends BinderStub implements zzv {
    public final GoogleMap.OnCameraMoveStartedListener listener;

    public CameraMoveStartedStub(GoogleMap.OnCameraMoveStartedListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        // The reason is read before zzc.zzd runs on the parcel and is handed to the listener as
        // read, for example 1 stays 1.
        int reason = parcel.readInt();
        zzc.zzd(parcel);
        this.listener.onCameraMoveStarted(reason);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(int reason) {
        this.listener.onCameraMoveStarted(reason);
    }
}
