/*
 * Parcelable creator that rebuilds a zzav from a parcel. It reads field-tagged entries up to the
 * object's end position, keeps fields 2 and 3 as two zzat values, and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzat;
import com.google.android.gms.cast.zzav;

public final class ParcelPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop; everything before it belongs to this object.
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel leaves its value null in the result.
        zzat first = null;
        zzat second = null;
        while (parcel.dataPosition() < end) {
            int head = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which select the field; the
            // full header is still passed to the helpers.
            switch ((char) head) {
                case 2: {
                    first = ParcelReader.createParcelable(parcel, head, zzat.CREATOR);
                    break;
                }
                case 3: {
                    second = ParcelReader.createParcelable(parcel, head, zzat.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(head, parcel);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzav(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzav[i];
    }
}
