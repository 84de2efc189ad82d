/*
 * Rebuilds a zzh from a Parcel. ParcelReader.readHeader gives the end position, and fields are
 * read until it is reached. Field 2 supplies the int and field 3 the boolean. Any other field is
 * skipped. Fields that are absent keep the defaults 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.zzh;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id; for example,
            // a header of 0x00040002 selects case 2.
            switch ((char) header) {
                case 2: {
                    i = ParcelReader.readInt(header, parcel);
                    break;
                }
                case 3: {
                    flag = ParcelReader.readBoolean(header, parcel);
                    break;
                }
                default: {
                    ParcelReader.skipField(header, parcel);
                }
            }
        }
        // Called with the end position once the loop has consumed every field.
        ParcelReader.finish(end, parcel);
        return new zzh(i, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }
}
