/*
 * Binder stub that turns IOnCircleClickListener transactions into onCircleClick calls. It reads a
 * delegate binder from the parcel, resolves it to a zzn, wraps that in a Circle and passes the
 * Circle to the listener. The zzb override takes an already resolved zzn and skips the parcel
 * step.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.internal.maps.zzm;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzx;
import com.google.android.gms.maps.model.Circle;

public final class CircleClickStub extends BinderStub implements zzx {
    public final GoogleMap.OnCircleClickListener listener;

    public CircleClickStub(GoogleMap.OnCircleClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener", 4);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Stays null when the parcel holds a null binder; Circle still gets built.
        zzn delegate = null;
        if (readStrongBinder != null) {
            // queryLocalInterface yields the delegate object itself when it lives in this process.
            // A result that is not a zzn, such as null for a remote binder, sends the raw binder
            // to zzm.zzb instead.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
            delegate = queryLocalInterface instanceof zzn ? (zzn) queryLocalInterface : zzm.zzb(readStrongBinder);
        }
        // zzc.zzd runs after the binder is read and before the listener is called.
        zzc.zzd(parcel);
        Circle circle = new Circle(delegate);
        this.listener.onCircleClick(circle);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(zzn delegate) {
        this.listener.onCircleClick(new Circle(delegate));
    }
}
