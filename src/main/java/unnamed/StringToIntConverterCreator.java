/*
 * Rebuilds a StringToIntConverter from a parcel by reading fields up to the object's end offset,
 * then passing the version and entry list to the converter's (int, ArrayList) constructor. Fields
 * missing from the parcel leave version at 0 and entries null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        ArrayList<zac> entries = null;

        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example,
            // header 0x00040002 selects field 2.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    entries = ParcelReader.createTypedList(parcel, header, zac.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parsing goes on past them.
                    ParcelReader.skipUnknownField(header, parcel);
            }
        }
        // Checks that reading stopped exactly at the end offset.
        ParcelReader.ensureAtEnd(end, parcel);
        return SafeParcelConstructors.create(StringToIntConverter.class, new Class<?>[]{int.class, ArrayList.class}, version, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringToIntConverter[i];
    }
}
