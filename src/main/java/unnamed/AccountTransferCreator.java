/*
 * Rebuilds a zzs from a Parcel that holds a header and then id-tagged fields: id 1 carries an int,
 * and ids 2 to 6 each carry a list. Fields are read in whatever order they appear until the
 * block's end position. Any id left out of the parcel keeps 0 or null. The six values then go, in
 * id order, to zzs's (int, List, List, List, List, List) constructor through
 * ReflectiveConstructors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzs;

import java.util.ArrayList;

public final class AccountTransferCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList4 = null;
        ArrayList arrayList5 = null;
        int i = 0;
        // Fields are read by id until the end of the object's block
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the full
            // header is still passed to the reader.
            switch ((char) header) {
                case 1:
                    i = ParcelReader.readIntField(header, parcel);
                    break;
                case 2:
                    arrayList = ParcelReader.readList(header, parcel);
                    break;
                case 3:
                    arrayList2 = ParcelReader.readList(header, parcel);
                    break;
                case 4:
                    arrayList3 = ParcelReader.readList(header, parcel);
                    break;
                case 5:
                    arrayList4 = ParcelReader.readList(header, parcel);
                    break;
                case 6:
                    arrayList5 = ParcelReader.readList(header, parcel);
                    break;
                default:
                    // Ids outside 1 to 6 go to skipField rather than failing here.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return ReflectiveConstructors.newInstance(zzs.class, new Class<?>[] {int.class, java.util.List.class, java.util.List.class, java.util.List.class, java.util.List.class, java.util.List.class}, i, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
