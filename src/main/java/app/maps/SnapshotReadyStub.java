/*
 * Binder stub for ISnapshotReadyCallback that delivers a Bitmap to a TaggedDelegate through
 * resumeWithBitmap. The bitmap can arrive inline in the parcel or boxed in an IObjectWrapper. The
 * zzb and zzc overrides cover the same two forms without a parcel.
 */
package app.maps;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.delegate.TaggedDelegate;
import binder.BinderStub;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzbw;

public final class SnapshotReadyStub extends BinderStub implements zzbw {
    public final TaggedDelegate callback;

    public SnapshotReadyStub(TaggedDelegate taggedDelegate) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 4);
        this.callback = taggedDelegate;
    }

    // Code 1 carries the bitmap inline; code 2 carries it inside an IObjectWrapper.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // The callback is read into a local once and used by both branches.
        TaggedDelegate taggedDelegate = this.callback;
        if (code != 1) {
            // Codes other than 1 and 2 return false before reading the parcel.
            if (code != 2) {
                return false;
            }
            // The strong binder is turned into an IObjectWrapper with
            // IObjectWrapper.Stub.asInterface before zzc.zzd runs on the parcel.
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            zzc.zzd(parcel);
            // ObjectWrapper.unwrap yields an Object, and the cast to Bitmap fails with
            // ClassCastException if the wrapped value is some other type.
            taggedDelegate.resumeWithBitmap((Bitmap) ObjectWrapper.unwrap(wrapper));
        } else {
            // Code 1 rebuilds the Bitmap from the parcel via zzc.zza with Bitmap.CREATOR.
            Bitmap bitmap = (Bitmap) zzc.zza(parcel, Bitmap.CREATOR);
            zzc.zzd(parcel);
            taggedDelegate.resumeWithBitmap(bitmap);
        }
        // Both handled codes reach this point, so the reply header is written only after
        // resumeWithBitmap returns.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb(Bitmap bitmap) {
        this.callback.resumeWithBitmap(bitmap);
    }

    @Override
    public final void zzc(IObjectWrapper wrapper) {
        this.callback.resumeWithBitmap((Bitmap) ObjectWrapper.unwrap(wrapper));
    }
}
