/*
 * Binder stub that turns IOnGroundOverlayClickListener transactions into onGroundOverlayClick
 * calls. The delegate binder from the parcel is resolved to a zzx, wrapped in a GroundOverlay and
 * handed to the listener, while zzb does the same for a delegate already resolved.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzz;
import com.google.android.gms.maps.model.GroundOverlay;

public final class GroundOverlayClickStub extends BinderStub implements zzz {
    public final GoogleMap.OnGroundOverlayClickListener listener;

    public GroundOverlayClickStub(GoogleMap.OnGroundOverlayClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Stays null when the parcel holds a null binder, and the GroundOverlay is then built
        // around null.
        zzx delegate = null;
        if (readStrongBinder != null) {
            // A local delegate of type zzx is used as is. Otherwise, for example when
            // queryLocalInterface returns null for a remote binder, the binder goes through
            // zzw.zzb.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
            delegate = queryLocalInterface instanceof zzx ? (zzx) queryLocalInterface : zzw.zzb(readStrongBinder);
        }
        // zzc.zzd runs on the parcel only after the binder has been read, and before the listener
        // runs.
        zzc.zzd(parcel);
        GroundOverlay overlay = new GroundOverlay(delegate);
        this.listener.onGroundOverlayClick(overlay);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(zzx delegate) {
        this.listener.onGroundOverlayClick(new GroundOverlay(delegate));
    }
}
