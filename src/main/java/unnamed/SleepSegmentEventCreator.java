/*
 * Rebuilds a SleepSegmentEvent from a Parcel written as tagged fields. It reads headers until the
 * object's end position, storing two longs for field ids 1 and 2 and three ints for ids 3 to 5,
 * and skips any other id. Field order therefore doesn't matter, and absent fields stay 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.SleepSegmentEvent;

public final class SleepSegmentEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long firstTime = 0;
        // The loop below stops at this position, so it reads only this object's fields.
        int end = ParcelReader.readObjectEnd(parcel);
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        long secondTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. If an id
            // repeats, the later value wins.
            switch ((char) header) {
                case 1:
                    firstTime = ParcelReader.readLong(header, parcel);
                    break;
                case 2:
                    secondTime = ParcelReader.readLong(header, parcel);
                    break;
                case 3:
                    firstValue = ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    secondValue = ParcelReader.readInt(header, parcel);
                    break;
                case 5:
                    thirdValue = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new SleepSegmentEvent(firstTime, secondTime, firstValue, secondValue, thirdValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed as SleepSegmentEvent even though the return type is Object[].
        return new SleepSegmentEvent[i];
    }
}
