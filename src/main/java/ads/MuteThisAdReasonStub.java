/*
 * Serves a fixed reason id and description over the IMuteThisAdReason interface. zze and zzf
 * return them in-process, and u6 writes them as reply strings for transaction codes 1 and 2.
 * asInterface turns an IBinder into the interface, preferring a local object over a proxy.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdh;
import com.google.android.gms.internal.ads.M4_2;

/**
 * Binder stub for a mute-this-ad reason that exposes its id and description.
 */
public final class MuteThisAdReasonStub extends M4_2 implements zzdh {

    public final String reasonId;
    public final String details;

    public MuteThisAdReasonStub(String reasonId, String details) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonId = reasonId;
        this.details = details;
    }

    public static zzdh asInterface(IBinder localBinder) {
        // A null binder yields null rather than a proxy.
        if (localBinder == null) {
            return null;
        }
        IInterface requested = localBinder.queryLocalInterface(
                "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        // queryLocalInterface returns an object only when the binder lives in this process, which
        // avoids marshalling through a proxy.
        if (requested instanceof zzdh) {
            return (zzdh) requested;
        }
        return new BinderProxy(
                localBinder,
                "com.google.android.gms.ads.internal.client.IMuteThisAdReason",
                2);
    }

    @Override
    public final String zze() {
        return reasonId;
    }

    @Override
    public final String zzf() {
        return details;
    }

    @Override
    public final boolean u6(int code, Parcel in, Parcel out) {
        switch (code) {
            case 1:
                // The no-exception marker must precede the string so the reader sees a successful
                // reply.
                out.writeNoException();
                out.writeString(reasonId);
                return true;
            case 2:
                out.writeNoException();
                out.writeString(details);
                return true;
            default:
                return false;
        }
    }
}
