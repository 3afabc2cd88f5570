package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderStub;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.internal.maps.v_2;
import com.google.android.gms.internal.maps.zzy;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzab;
import mapmodel.IndoorBuildingModel;

/**
 * Receives indoor-state binder calls and forwards each one to the wrapped
 * OnIndoorStateChangeListener.
 */
public final class IndoorStateListenerStub extends BinderStub implements zzab {
    public final GoogleMap.OnIndoorStateChangeListener listener;

    public IndoorStateListenerStub(GoogleMap.OnIndoorStateChangeListener listener) {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener", 4);
        this.listener = listener;
    }

    // Code 1: a building got focus; code 2: a level was activated, with the building delegate in the parcel.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        GoogleMap.OnIndoorStateChangeListener stateListener = this.listener;
        if (code != 1) {
            if (code != 2) {
                // Codes other than 1 or 2 are declined before the parcel is read.
                return false;
            }
            IBinder readStrongBinder = parcel.readStrongBinder();
            zzy delegate;
            // A null binder gives a null delegate, which is still wrapped in an
            // IndoorBuildingModel.
            if (readStrongBinder == null) {
                delegate = null;
            } else {
                // queryLocalInterface returns the object itself when it lives in this process;
                // only a remote binder is wrapped in v_2.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                delegate = queryLocalInterface instanceof zzy ? (zzy) queryLocalInterface : new v_2(readStrongBinder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate", 5);
            }
            // Runs after every argument is read and before the listener is called.
            p_2.b(parcel);
            stateListener.onIndoorLevelActivated(new IndoorBuildingModel(delegate));
        } else {
            stateListener.onIndoorBuildingFocused();
        }
        // Reached only after the listener returns; if the listener throws, no reply is written
        // here.
        reply.writeNoException();
        return true;
    }
}
