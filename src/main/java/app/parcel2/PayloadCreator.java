/*
 * Rebuilds a Payload from a Parcel written in the SafeParcel layout. Validating the object header
 * gives the end offset, and field headers are then read one at a time until that offset. Field 1
 * fills code, field 2 fills data, and any other field is skipped. ensureAtEnd then checks that
 * reading stopped exactly at that end.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator<Payload> {
    @Override
    public final Payload createFromParcel(Parcel source) {
        int size = SafeParcelReader.validateObjectHeader(source);
        // If field 1 is absent, code stays 0, unlike the 1 set by the no-argument constructor.
        int code = 0;
        byte[] data = null;
        while (source.dataPosition() < size) {
            int position = source.readInt();
            // Only the low 16 bits of the header hold the field id, so a header of 0x00040002
            // gives field 2. The whole header is still passed to the read calls, which use the
            // rest of it to find the field's length.
            int code_part= 65535 & position;
            switch (code_part) {
                case 1:
                    code = SafeParcelReader.readInt(source, position);
                    break;
                case 2:
                    data = SafeParcelReader.createByteArray(source, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, position);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(source, size);
        return new Payload(code, data);
    }

    @Override
    public final Payload[] newArray(int size) {
        return new Payload[size];
    }
}
