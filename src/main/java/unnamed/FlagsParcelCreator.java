/*
 * Rebuilds a zzff from a parcel. It first reads a header that gives the payload's end, then reads
 * field headers until the parcel reaches that position. Fields 2, 3 and 4 are booleans, passed to
 * zzff in that order; any other field is skipped, and a field that never appears stays false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._ads.internal.client.zzff;

public final class FlagsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean field2 = false;
        boolean field3 = false;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field id.
            char c = (char) readInt;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        field4 = ParcelReader.readBoolean(readInt, parcel);
                    }
                } else {
                    field3 = ParcelReader.readBoolean(readInt, parcel);
                }
            } else {
                field2 = ParcelReader.readBoolean(readInt, parcel);
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new zzff(field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzff[size];
    }
}
