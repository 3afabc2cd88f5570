/*
 * Binder stub that turns IOnPolylineClickListener transactions into onPolylineClick calls. It
 * reads a delegate binder from the parcel, resolves it to a zzar, wraps it in a new Polyline and
 * hands that to the listener. The zzb override takes the resolved zzar directly.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.internal.maps.zzaq;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbj;
import com.google.android.gms.maps.model.Polyline;

public final class PolylineClickStub extends BinderStub implements zzbj {
    public final GoogleMap.OnPolylineClickListener listener;

    public PolylineClickStub(GoogleMap.OnPolylineClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Stays null when the parcel holds a null binder; Polyline still gets built.
        zzar delegate = null;
        if (readStrongBinder != null) {
            // A local delegate that is a zzar is used directly. Otherwise, for example when
            // queryLocalInterface returns null for a remote binder, zzaq.zzb is applied to the
            // binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            delegate = queryLocalInterface instanceof zzar ? (zzar) queryLocalInterface : zzaq.zzb(readStrongBinder);
        }
        // zzc.zzd is called on the parcel once the binder has been read, before the listener runs.
        zzc.zzd(parcel);
        Polyline polyline = new Polyline(delegate);
        this.listener.onPolylineClick(polyline);
        // The no-exception header is written only after onPolylineClick returns.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(zzar delegate) {
        this.listener.onPolylineClick(new Polyline(delegate));
    }
}
