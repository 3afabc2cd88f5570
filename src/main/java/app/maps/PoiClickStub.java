/*
 * Binder stub that forwards IOnPoiClickListener transactions, and direct zzb calls, to onPoiClick
 * with the clicked PointOfInterest.
 */
package app.maps;

import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbf;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PoiClickStub extends BinderStub implements zzbf {
    public final GoogleMap.OnPoiClickListener listener;

    public PoiClickStub(GoogleMap.OnPoiClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        // The PointOfInterest is rebuilt from the parcel via zzc.zza with PointOfInterest.CREATOR,
        // then cast.
        PointOfInterest pointOfInterest = (PointOfInterest) zzc.zza(parcel, PointOfInterest.CREATOR);
        // zzc.zzd is called on the parcel after the read and before the listener runs.
        zzc.zzd(parcel);
        this.listener.onPoiClick(pointOfInterest);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(PointOfInterest pointOfInterest) {
        this.listener.onPoiClick(pointOfInterest);
    }
}
