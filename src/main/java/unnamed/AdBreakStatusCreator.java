/*
 * Rebuilds an AdBreakStatus from a Parcel that holds a header followed by a run of tagged fields.
 * createFromParcel takes the end offset from the header and then reads one int header per field
 * until it reaches that offset. Each header picks which value is read next. Fields the loop does
 * not know are skipped. Any field that is absent keeps its default of 0 or null, and the builder
 * assembles the result once the stream has been checked at its end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;

public final class AdBreakStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        long playbackPosition = 0;
        String breakId = null;
        String breakClipId = null;
        long breakClipTime = 0;
        long skippableTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id. For example, a
            // header of 0x00080004 becomes 4 and reads breakId.
            switch ((char) header) {
                case 2:
                    playbackPosition = ParcelUtils.readLong(header, parcel);
                    break;
                case 3:
                    breakClipTime = ParcelUtils.readLong(header, parcel);
                    break;
                case 4:
                    breakId = ParcelUtils.readString(header, parcel);
                    break;
                case 5:
                    breakClipId = ParcelUtils.readString(header, parcel);
                    break;
                case 6:
                    skippableTime = ParcelUtils.readLong(header, parcel);
                    break;
                default:
                    // Skipping keeps the read position moving past ids this loop does not handle,
                    // so the next readInt lands on a header.
                    ParcelUtils.skipField(header, parcel);
                    break;
            }
        }
        // The final check compares the read position with the end offset taken from the header.
        ParcelUtils.ensureAtEnd(end, parcel);
        return new AdBreakStatus.Builder().setCurrentBreakTimeInMs(playbackPosition).setCurrentBreakClipTimeInMs(breakClipTime).setBreakId(breakId).setBreakClipId(breakClipId).setWhenSkippableInMs(skippableTime).build();
    }

    @Override
    public final Object[] newArray(int i) {
        // The result is typed as AdBreakStatus, so arrays made by the Parcelable machinery hold
        // the right element type.
        return new AdBreakStatus[i];
    }
}
