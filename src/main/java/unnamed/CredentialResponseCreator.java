/*
 * Reads a zzs from a parcel laid out as an end offset followed by tagged fields. Field 1 is read
 * as a Credential and every other field is skipped. If field 1 is absent, the result wraps null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zzs;

public final class CredentialResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which hold the field id.
            if (((char) readInt) != 1) {
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                // If field 1 appears more than once, the last value wins.
                credential = ParcelReader.readParcelable(parcel, readInt, Credential.CREATOR);
            }
        }
        // Called after the loop with the end offset taken from the header.
        ParcelReader.skipToEnd(readHeader, parcel);
        return new zzs(credential);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
