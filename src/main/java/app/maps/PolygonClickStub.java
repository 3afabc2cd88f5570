/*
 * Binder stub that turns IOnPolygonClickListener transactions into onPolygonClick calls. A
 * delegate binder read from the parcel is resolved to a zzao, wrapped in a new Polygon and given
 * to the listener. The zzb override wraps an already resolved zzao the same way.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.internal.maps.zzan;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbh;
import com.google.android.gms.maps.model.Polygon;

public final class PolygonClickStub extends BinderStub implements zzbh {
    public final GoogleMap.OnPolygonClickListener listener;

    public PolygonClickStub(GoogleMap.OnPolygonClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Stays null when the parcel holds a null binder; Polygon still gets built.
        zzao delegate = null;
        if (readStrongBinder != null) {
            // queryLocalInterface returns the in-process delegate when there is one. A result that
            // is not a zzao, such as null for a remote binder, sends the binder through zzan.zzb.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
            delegate = queryLocalInterface instanceof zzao ? (zzao) queryLocalInterface : zzan.zzb(readStrongBinder);
        }
        // zzc.zzd runs after the binder read and before the Polygon is built and the listener
        // called.
        zzc.zzd(parcel);
        Polygon polygon = new Polygon(delegate);
        this.listener.onPolygonClick(polygon);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(zzao delegate) {
        this.listener.onPolygonClick(new Polygon(delegate));
    }
}
