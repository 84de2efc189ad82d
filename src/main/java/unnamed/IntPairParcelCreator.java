/*
 * Rebuilds a zzez from a Parcel written as tagged fields. It reads field headers up to the end
 * position returned by validateHeader, keeps fields 1 and 2 as the two ints given to zzez, and
 * skips any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._ads.internal.client.zzez;

public final class IntPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = ParcelReader.validateHeader(parcel);
        // Both values stay 0 when their field is absent from the parcel.
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readIntField(readInt, parcel);
                    break;
                case 2:
                    i2 = ParcelReader.readIntField(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(y, parcel);
        return new zzez(i, i2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzez[size];
    }
}
