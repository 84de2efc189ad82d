/*
 * Rebuilds a zza object from a parcel. It walks the fields inside the parcel's object header,
 * keeps the string from field 2, skips every other field, checks the header end, then constructs
 * the object by reflection with that string, which is null if field 2 was absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zza;

public final class ParcelableStringCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps only the low 16 bits of the field header, where the field id is
            // held.
            switch ((char) readHeader) {
                case 2:
                    str = ParcelReader.readString(readHeader, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(readHeader, parcel);
                    break;
            }
        }
        ParcelReader.checkHeaderEnd(validateObjectHeader, parcel);
        return ReflectiveConstructors.newInstance(zza.class, new Class<?>[] {String.class}, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
