/*
 * Rebuilds a CredentialsData from a parcel. The value from readHeader serves as the end position,
 * fields are read until dataPosition reaches it, and checkEnd then checks where reading stopped.
 * Fields 1 and 2 are strings; any other field is skipped, and an absent field stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;

public final class CredentialsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String firstValue = null;
        String secondValue = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field number.
            switch ((char) readInt) {
                case 1:
                    firstValue = ParcelReader.readString(readInt, parcel);
                    break;
                case 2:
                    secondValue = ParcelReader.readString(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new CredentialsData(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialsData[i];
    }
}
