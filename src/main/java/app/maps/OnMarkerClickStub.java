/*
 * Delivers marker clicks from the remote map to a GoogleMap.OnMarkerClickListener, wrapping each
 * marker handle in a new Marker. Transaction 1 reads the handle's binder from the Parcel and
 * replies with the listener's result, while zzb serves in-process calls and returns the result
 * directly. Other codes return false as unhandled.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzai;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzav;

import binder.BinderStub;

import com.google.android.gms.maps.model.Marker;

public final class OnMarkerClickStub extends BinderStub implements zzav {

    public final GoogleMap.OnMarkerClickListener listener;

    public OnMarkerClickStub(GoogleMap.OnMarkerClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode == 1) {
            zzaj marker = zzai.zzb(data.readStrongBinder());
            zzc.zzd(data);
            boolean result = this.listener.onMarkerClick(new Marker(marker));
            reply.writeNoException();
            // The boolean goes out as an int, 1 for true and 0 for false, after the no-exception
            // header.
            reply.writeInt(result ? 1 : 0);
            return true;
        }
        else {return false;}
    }

    @Override
    public final boolean zzb(zzaj marker) {
        return this.listener.onMarkerClick(new Marker(marker));
    }
}
