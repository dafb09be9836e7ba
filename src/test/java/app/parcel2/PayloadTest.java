/*
 * Round-trips Payload through a Parcel. The first test writes with Payload itself and reads with
 * its CREATOR. The second writes by hand with SafeParcelWriter to show the reader passes over a
 * field id it has no mapping for.
 */
package app.parcel2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadTest {
    @Test
    public void writtenPayloadReadsBackWithCodeAndBytes() {
        Parcel parcel = Parcel.obtain();
        new Payload(7, new byte[]{1, 2, 3}).writeToParcel(parcel, 0);
        // Reading must start from the beginning, not from where writing stopped.
        parcel.setDataPosition(0);

        Payload read = Payload.CREATOR.createFromParcel(parcel);

        assertEquals(7, read.code);
        assertArrayEquals(new byte[]{1, 2, 3}, read.data);
        // A read position equal to the data size shows the reader consumed the whole object,
        // header included.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void unknownFieldIsSkipped() {
        // A newer writer: an extra field 5 between the two known ones.
        Parcel parcel = Parcel.obtain();
        // The reader maps field ids 1 and 2 to code and data. Id 5 sits between them with no
        // mapping and must be skipped using its size in the field header.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 9);
        SafeParcelWriter.writeString(parcel, 5, "added later", false);
        SafeParcelWriter.writeByteArray(parcel, 2, new byte[]{4, 5}, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        Payload read = Payload.CREATOR.createFromParcel(parcel);

        assertEquals(9, read.code);
        assertArrayEquals(new byte[]{4, 5}, read.data);
        parcel.recycle();
    }
}
