/*
 * createFromParcel and newArray switch on the same kind, so a creator made for one model yields
 * both its instances and arrays of its type. Kinds other than 10 and 20 throw on read but still
 * get a plain Object array.
 */
package auth.keyhandle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.share.ShareText;

/**
 * Parcelable creator shared by several models; kind picks which one it reads. Kind 10 reads
 * {@link KeyHandleData} in the layout its writeToParcel writes; kind 20 reads a {@link ShareText}.
 */
@SuppressWarnings("unchecked")
public final class KeyHandleCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public KeyHandleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        switch (kind) {
            case 10: {
                // Gives the position where this object's fields end; the loop below reads field
                // headers until it reaches it.
                int end = SafeParcelReader.validateObjectHeader(source);
                // Fields absent from the parcel keep these defaults: sequence 0 and null arrays.
                long sequence = 0;
                byte[] handle = null, clientData = null, signature = null;
                while (source.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: sequence = SafeParcelReader.readLong(source, header); break;
                        case 2: handle = SafeParcelReader.createByteArray(source, header); break;
                        case 3: clientData = SafeParcelReader.createByteArray(source, header); break;
                        case 4: signature = SafeParcelReader.createByteArray(source, header); break;
                        // Unknown ids are skipped by their recorded size, so a parcel with extra
                        // fields still reads.
                        default: SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                // Throws if reading went past the end given by the object header.
                SafeParcelReader.ensureAtEnd(source, end);
                return (T) new KeyHandleData(sequence, handle, clientData, signature);
            }
            case 20:
                return (T) new ShareText(source);
            default:
                throw new IllegalStateException("Tipo de parcelable no soportado: " + kind);
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 10: return (T[]) new KeyHandleData[size];
            case 20: return (T[]) new ShareText[size];
            default: return (T[]) new Object[size];
        }
    }
}
