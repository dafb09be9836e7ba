/*
 * Holds an int code and an optional byte array, and writes them to a Parcel in the SafeParcel
 * layout: code as field 1 and data as field 2, inside an object header. PayloadCreator reads the
 * same layout back.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Payload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Payload> CREATOR = new PayloadCreator();
    public final int code;
    public final byte[] data;

    public Payload() {
        code= 1;
        data= null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, code);
        // Passing false means a null array is not written, so the reader leaves data null.
        SafeParcelWriter.writeByteArray(parcel, 2, data, false);
        SafeParcelWriter.finishObjectHeader(parcel, size);
    }

    public  Payload(int code, byte[] data) {
        this.code = code;
        // The array is copied, so later changes to the caller's array do not alter the payload.
        this.data = data==null? null : Arrays.copyOf(data,data.length);
    }

}
