/*
 * Parcelable value holding a sequence number and three byte payloads (a handle, client data and a
 * signature), each wrapped in zzaai by the constructor. equals and hashCode both use exactly these
 * four fields, so equal objects hash alike. writeToParcel writes them as numbered fields 1 to 4
 * inside one object, and CREATOR is the Parcelable.Creator used to read them back.
 */
package auth.keyhandle;

import android.os.Parcel;
import android.os.Parcelable;

import app.checks.Checks;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcelio.ParcelWriter;

import com.google.android.gms.internal.fido.zzaai;

import java.util.Arrays;

public final class KeyHandleData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyHandleData> CREATOR = new KeyHandleCreator(10);

    public final zzaai handle;
    public final zzaai clientData;
    public final zzaai signature;
    public final long sequence;

    /**
     * A null array fails before any field is set, at the latest on its .length access, and each
     * wrapped value is checked again before it is assigned.
     */
    public KeyHandleData(long sequence, byte[] handle, byte[] clientData, byte[] signature) {
        Checks.checkNotNull(handle);
        zzaai handleGx = zzaai.zzm(handle, 0, handle.length);
        Checks.checkNotNull(clientData);
        zzaai clientDataGx = zzaai.zzm(clientData, 0, clientData.length);
        Checks.checkNotNull(signature);
        zzaai sigGx = zzaai.zzm(signature, 0, signature.length);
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
        return Arrays.hashCode(new Object[] { Long.valueOf(this.sequence), this.handle, this.clientData, this.signature });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // endObject needs the position returned here, so every field must be written between these
        // two calls.
        int outerPos = ParcelWriter.beginObject(dest, 20293);
        // Field 1 gets a fixed 8-byte header, matching the size of the long written right after
        // it.
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(this.sequence);
        ParcelWriter.writeByteArray(dest, 2, this.handle.zzp());
        ParcelWriter.writeByteArray(dest, 3, this.clientData.zzp());
        ParcelWriter.writeByteArray(dest, 4, this.signature.zzp());
        ParcelWriter.endObject(dest, outerPos);
    }
}
