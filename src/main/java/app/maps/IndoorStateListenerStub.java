/*
 * Binder stub for IOnIndoorStateChangeListener with two events: building focus, which carries no
 * data, and level activation, which carries an indoor building delegate. Incoming transactions and
 * the direct zzb and zzc overrides reach the same two listener methods, with the delegate wrapped
 * in a new IndoorBuilding.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.model.IndoorBuilding;

public final class IndoorStateListenerStub extends BinderStub implements zzab {
    public final GoogleMap.OnIndoorStateChangeListener listener;

    public IndoorStateListenerStub(GoogleMap.OnIndoorStateChangeListener listener) {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener", 4);
        this.listener = listener;
    }

    // Code 1: a building got focus; code 2: a level was activated, with the building delegate in the parcel.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // The listener is read into a local once and used by both branches.
        GoogleMap.OnIndoorStateChangeListener stateListener = this.listener;
        // Codes other than 1 and 2 return false before the parcel or reply is touched.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Only code 2 reads the parcel; a null binder leaves the delegate null and still
            // builds an IndoorBuilding.
            IBinder readStrongBinder = parcel.readStrongBinder();
            zzaa delegate;
            if (readStrongBinder == null) {
                delegate = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                // A delegate found by queryLocalInterface that is a zzaa is used directly.
                // Anything else, such as null from a remote binder, is resolved through zzz.zzb.
                delegate = queryLocalInterface instanceof zzaa ? (zzaa) queryLocalInterface : zzz.zzb(readStrongBinder);
            }
            zzc.zzd(parcel);
            stateListener.onIndoorLevelActivated(new IndoorBuilding(delegate));
        } else {
            // Code 1 reads nothing from the parcel and calls onIndoorBuildingFocused.
            stateListener.onIndoorBuildingFocused();
        }
        // Both handled codes reach this point, so the no-exception header is written only after
        // the listener returns.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.listener.onIndoorBuildingFocused();
    }

    @Override
    public final void zzc(zzaa delegate) {
        this.listener.onIndoorLevelActivated(new IndoorBuilding(delegate));
    }
}
