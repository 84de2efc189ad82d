/*
 * Rebuilds a zzdo from a Parcel. It reads fields up to the object end found by
 * ParcelReader.readObjectEnd, keeps the int in field 2 and skips every other field. It then checks
 * that reading stopped exactly at that end and builds zzdo from the int, which stays 0 if field 2
 * is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._ads.internal.client.zzdo;

public final class AdParcelCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = ParcelReader.readObjectEnd(source);
        int i = 0;

        while (source.dataPosition() < end) {

            int header = source.readInt();
            // The cast to char keeps the low 16 bits of the header, and those bits carry the field
            // id that the switch tests.
            char c = (char) header;

            switch (c) {

                case 2:
                    i = ParcelReader.readInt(header, source);
                    break;

                default:
                    ParcelReader.skipField(header, source);
                    break;
            }

        }

        ParcelReader.checkAtEnd(end, source);
        return new zzdo(i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzdo[size];
    }
}
