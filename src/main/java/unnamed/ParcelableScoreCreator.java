/*
 * Rebuilds a zzbe from a tagged-field parcel: validateObjectHeader gives the end position, the
 * loop reads each field header and dispatches on its id, and checkAtEnd checks that reading
 * stopped at that end. Fields missing from the parcel keep the defaults set before the loop, and
 * unknown ids are skipped, so parcels with fewer or extra fields are still read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbe;

public final class ParcelableScoreCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int validate = ParcelReader.validateObjectHeader(parcel);

        String str = null;
        short time = 0;
        double lat = 0.0f;
        double lng = 0.0f;
        float accuracy = 0.0f;
        long elapstd = 0;
        int actv = 0;
        int watch1 = 0;
        // Unlike the other fields, watch2 defaults to -1, so a parcel without field 9 yields -1.
        int watch2 = -1;

        while (parcel.dataPosition() < validate) {
            final int readInt;
            // Casting the header to char keeps its low 16 bits, used here as the field id, while
            // the full header still goes to each reader.
            switch ((char)(readInt = parcel.readInt())) {
                case 1: {
                    str = ParcelReader.readString(readInt, parcel);
                    continue;
                }
                case 2: {
                    elapstd = ParcelReader.readLong(readInt, parcel);
                    continue;
                }
                case 3: {
                    // Field 3 is read by hand: checkSize expects a 4-byte payload, and the int is
                    // narrowed to short, keeping its low 16 bits, so 65537 becomes 1.
                    ParcelReader.checkSize(parcel, readInt, 4);
                    time = (short)parcel.readInt();
                    continue;
                }
                case 4: {
                    lat = ParcelReader.readDouble(readInt, parcel);
                    continue;
                }
                case 5: {
                    lng = ParcelReader.readDouble(readInt, parcel);
                    continue;
                }
                case 6: {
                    accuracy = ParcelReader.readFloat(readInt, parcel);
                    continue;
                }
                case 7: {
                    actv = ParcelReader.readInt(readInt, parcel);
                    continue;
                }
                case 8: {
                    watch1 = ParcelReader.readInt(readInt, parcel);
                    continue;
                }
                case 9: {
                    watch2 = ParcelReader.readInt(readInt, parcel);
                    continue;
                }
                default: {
                    ParcelReader.skipField(readInt, parcel);
                    continue;
                }
            }
        }
        ParcelReader.checkAtEnd(validate, parcel);

        // The argument order differs from the field ids: actv from field 7 is passed second and
        // elapstd from field 2 seventh.
        return new zzbe(str, actv, time, lat, lng, accuracy, elapstd, watch1, watch2);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new zzbe[n];
    }
}
