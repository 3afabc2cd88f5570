package app.maps;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.GoogleMap$OnMarkerClickListener;
import com.google.android.gms.maps.internal.zzav;

import binder.BinderStub;

import model.MarkerHandle;

/**
 * Binder-side adapter that turns incoming marker-click transactions into calls on the listener.
 */
public final class OnMarkerClickStub extends BinderStub implements zzav {

    public final GoogleMap$OnMarkerClickListener listener;

    public OnMarkerClickStub(GoogleMap$OnMarkerClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        // Only code 1 is handled. Other codes return false with nothing read or written.
        if (transactionCode == 1) {
            zzah marker = com.google.android.gms.internal.maps.b_2.X5(data.readStrongBinder());
            // The marker binder is read first because the reads must follow the order in which the
            // sender wrote the parcel.
            com.google.android.gms.internal.maps.p_2.b(data);
            boolean result = this.listener.onMarkerClick(new MarkerHandle(marker));
            // The no-exception header must come before the boolean, as the reader expects that
            // order.
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }
        else {return false;}
    }
}
