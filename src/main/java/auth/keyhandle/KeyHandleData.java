package auth.keyhandle;

import android.os.Parcel;
import android.os.Parcelable;

import app.checks.Checks;
import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

import com.google.android.gms.internal.fido.zzgx;

import java.util.Arrays;

/**
 * Parcelable holder of a sequence number and three byte arrays. Equality and hashing cover all
 * four fields.
 */
public final class KeyHandleData extends ParcelableBase {
    public static final Parcelable.Creator<KeyHandleData> CREATOR = new KeyHandleCreator(10);

    public final zzgx handle;
    public final zzgx clientData;
    public final zzgx signature;
    public final long sequence;

    public KeyHandleData(long sequence, byte[] handle, byte[] clientData, byte[] signature) {
        // Each array is checked before its length is read, so a null argument reaches the check
        // rather than a dereference.
        Checks.checkNotNull(handle);
        zzgx handleGx = zzgx.zzl(handle, 0, handle.length);
        Checks.checkNotNull(clientData);
        zzgx clientDataGx = zzgx.zzl(clientData, 0, clientData.length);
        Checks.checkNotNull(signature);
        zzgx sigGx = zzgx.zzl(signature, 0, signature.length);
        this.sequence = sequence;
        Checks.checkNotNull(handleGx);
        this.handle = handleGx;
        Checks.checkNotNull(clientDataGx);
        this.clientData = clientDataGx;
        Checks.checkNotNull(sigGx);
        this.signature = sigGx;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyHandleData)) {
            return false;
        }
        KeyHandleData that = (KeyHandleData) other;
        return this.sequence == that.sequence
                && Checks.equal(this.handle, that.handle)
                && Checks.equal(this.clientData, that.clientData)
                && Checks.equal(this.signature, that.signature);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[] { Long.valueOf(this.sequence), this.handle, this.clientData, this.signature });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written with ids 1 to 4. The header for id 1 declares 8 bytes, which is the
        // size of the long written right after it.
        int outerPos = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(this.sequence);
        ParcelWriter.writeByteArray(dest, 2, this.handle.zzm());
        ParcelWriter.writeByteArray(dest, 3, this.clientData.zzm());
        ParcelWriter.writeByteArray(dest, 4, this.signature.zzm());
        ParcelWriter.endObject(dest, outerPos);
    }
}
