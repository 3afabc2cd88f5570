/*
 * Carries long clicks on the map from the remote side to a GoogleMap.OnMapLongClickListener.
 * Transaction 1 reads a LatLng from the Parcel and calls the listener with it, while zzb does the
 * same for in-process calls. Any other code returns false as unhandled.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.model.LatLng;

import binder.BinderStub;

public final class OnMapLongClickStub extends BinderStub implements zzar {

    public final GoogleMap.OnMapLongClickListener listener;

    public OnMapLongClickStub(GoogleMap.OnMapLongClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode == 1) {
            LatLng latLng = (LatLng) com.google.android.gms.internal.maps.zzc.zza(data, LatLng.CREATOR);
            com.google.android.gms.internal.maps.zzc.zzd(data);
            this.listener.onMapLongClick(latLng);
            // Written only after the listener returns, so if the listener throws, no reply header
            // is written here.
            reply.writeNoException();
            return true;
        }
        else {return false;}
    }

    @Override
    public final void zzb(LatLng latLng) {
        this.listener.onMapLongClick(latLng);
    }
}
