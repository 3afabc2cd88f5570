/*
 * Binder stub that forwards IOnMapClickListener transactions, and direct zzb calls, to onMapClick
 * with the clicked LatLng.
 */
package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickStub extends BinderStub implements zzan {
    public final GoogleMap.OnMapClickListener listener;

    public MapClickStub(GoogleMap.OnMapClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        // The LatLng is rebuilt from the parcel through zzc.zza using LatLng.CREATOR, then cast.
        LatLng latLng = (LatLng) zzc.zza(parcel, LatLng.CREATOR);
        // zzc.zzd runs after the read and before the listener is called.
        zzc.zzd(parcel);
        this.listener.onMapClick(latLng);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(LatLng latLng) {
        this.listener.onMapClick(latLng);
    }
}
