/*
 * Handles incoming transactions for the ad click interface. Code 1 runs zzb, which calls p on the
 * held listener, and the reply carries only the no-exception marker with no return value.
 */
package ads;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzbi;
import com.google.android.gms.internal.ads.M4_2;

// Binder stub that forwards ad click callbacks to the wrapped listener.
public final class AdClickListenerStub extends M4_2 implements zzbi {
    public final zza listener;

    public AdClickListenerStub(zza listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }

    @Override
    public final boolean u6(int code, Parcel in, Parcel out) {
        if (code == 1) { // click callback
            zzb();
            out.writeNoException();
            return true;
        }
        // Any other code returns false, so it is treated as not handled here.
        return false;
    }

    @Override
    public final void zzb() {
        listener.p();
    }
}
