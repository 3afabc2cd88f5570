package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.c_2;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.internal.maps.zzam;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbh;
import mapmodel.PolygonModel;

/**
 * Receives polygon click binder calls and forwards them to the wrapped listener.
 */
public final class PolygonClickStub extends BinderStub implements zzbh {
    public final GoogleMap.OnPolygonClickListener listener;

    public PolygonClickStub(GoogleMap.OnPolygonClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            // Any code but 1 is declined without reading the parcel or writing a reply.
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Stays null when the parcel holds a null binder; PolygonModel still gets built.
        zzam delegate = null;
        if (readStrongBinder != null) {
            // A local delegate is used directly; only a remote binder is wrapped in c_2.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
            delegate = queryLocalInterface instanceof zzam ? (zzam) queryLocalInterface : new c_2(readStrongBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 5);
        }
        p_2.b(parcel);
        PolygonModel polygon = new PolygonModel(delegate);
        this.listener.onPolygonClick(polygon);
        // Written only once the listener has returned normally.
        reply.writeNoException();
        return true;
    }
}
