/*
 * Rebuilds a zzs from a parcel of tagged fields: the header check gives the end position, then
 * each field header is read and dispatched on its low 16 bits until that end. Ids 1 and 2 are
 * ints, 3 a string, 4 a long; other ids are skipped, and absent fields keep 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._ads.internal.client.zzs;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String stringValue = null;
        long longValue = 0;
        int secondInt = 0;
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstInt = ParcelReader.readInt(header, parcel);
            } else if (fieldId == 2) {
                secondInt = ParcelReader.readInt(header, parcel);
            } else if (fieldId == 3) {
                stringValue = ParcelReader.readString(header, parcel);
            } else if (fieldId != 4) {
                ParcelReader.skipField(header, parcel);
            } else {
                longValue = ParcelReader.readLong(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzs(firstInt, secondInt, longValue, stringValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
