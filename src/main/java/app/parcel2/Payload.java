package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.parcel.ParcelableBase;
import parcelio.ParcelHelper;

/**
 * Immutable pair of an int code and a byte array, parceled as tagged fields.
 */
public final class Payload extends ParcelableBase {
    public static final Parcelable.Creator<Payload> CREATOR = new PayloadCreator();
    public final int code;
    public final byte[] data;

    /**
     * The default code is 1, while a parcel lacking field 1 decodes to code 0.
     */
    public Payload() {
        code= 1;
        data= null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = ParcelHelper.beginObject(parcel);
        ParcelHelper.writeInt(parcel, 1, code);
        // Field ids here must match the switch cases in PayloadCreator.
        ParcelHelper.writeByteArray(parcel, 2, data, false);
        ParcelHelper.finishObject(parcel, size);
    }

    public  Payload(int code, byte[] data) {
        this.code = code;
        // Copies the array so later changes by the caller do not alter this instance.
        this.data = data==null? null : Arrays.copyOf(data,data.length);
    }

}
