/*
 * Parcelable creator that rebuilds a SleepClassifyEvent from a parcel written as a series of
 * numbered fields. It reads the object header to learn where the object ends, then reads each
 * field header and switches on its field ID until that position, storing ints for fields 1 to 7
 * and 9, a boolean for field 8, and skipping unknown IDs. A field that never appears keeps 0 or
 * false, and the values go to the constructor in field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.SleepClassifyEvent;

public final class SleepClassifyEventCreator implements Parcelable.Creator<SleepClassifyEvent> {

    @Override
    public final SleepClassifyEvent createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int eventDurationSeconds = 0;
        int sleepType = 0;
        int sleepTimestampSeconds = 0;
        int t1 = 0;
        int t2 = 0;
        int t3 = 0;
        int t4 = 0;
        int t5 = 0;
        boolean matchedCurrentCall = false;
        // The loop stops at the object's end rather than at the parcel's size, so data after this
        // object is left for the caller.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field ID; e.g. a header of
            // 0x00040003 selects field 3, and the whole header still goes to ParcelReader for the
            // value read.
            switch ((char) header) {
                case 1:
                    eventDurationSeconds = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    sleepType = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    sleepTimestampSeconds = ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    t1 = ParcelReader.readInt(header, parcel);
                    break;
                case 5:
                    t2 = ParcelReader.readInt(header, parcel);
                    break;
                case 6:
                    t3 = ParcelReader.readInt(header, parcel);
                    break;
                case 7:
                    t4 = ParcelReader.readInt(header, parcel);
                    break;
                // Field 8 is the boolean, and field 9 is an int that the constructor takes
                // after that boolean.
                case '\b':
                    matchedCurrentCall = ParcelReader.readBoolean(header, parcel);
                    break;
                case '\t':
                    t5 = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    // Unknown IDs are skipped rather than rejected, so a parcel with extra fields
                    // still parses.
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        // Gets the end position after the loop so ParcelReader can check that reading stopped at
        // the object's end.
        ParcelReader.ensureAtEnd(end, parcel);
        return new SleepClassifyEvent(eventDurationSeconds, sleepType, sleepTimestampSeconds, t1, t2, t3, t4, matchedCurrentCall, t5);
    }

    @Override
    public final SleepClassifyEvent[] newArray(int size) {
        // The new array has the requested size, with every entry null.
        return new SleepClassifyEvent[size];
    }
}
