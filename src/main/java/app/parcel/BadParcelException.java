/*
 * Unchecked exception whose message adds the parcel's current position and data size.
 */
package app.parcel;

import android.os.Parcel;

public class BadParcelException extends RuntimeException {

    public BadParcelException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
