package app.parcelio;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes fields in the safe-parcel layout: an object header, then each field as a header
 * (id and size) followed by its value.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObject(Parcel dest, int header) {
        return SafeParcelWriter.beginObjectHeader(dest);
    }

    /** A field header whose size fits 16 bits is packed into one int, as the reader expects. */
    public static void writeHeader(Parcel dest, int id, int size) {
        dest.writeInt((size << 16) | id);
    }

    public static void writeByteArray(Parcel dest, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(dest, id, value, false);
    }

    public static void endObject(Parcel dest, int start) {
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
