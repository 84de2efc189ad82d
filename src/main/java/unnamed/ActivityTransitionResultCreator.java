/*
 * Rebuilds an ActivityTransitionResult from a parcel laid out as tagged fields. It reads the
 * object header to find where the object ends, then reads one field header at a time until that
 * position. Field 1 becomes the list of ActivityTransitionEvent, field 2 becomes the extras
 * Bundle, and any other field is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field that never appears in the parcel stays null and is passed to the constructor as
        // null.
        Bundle extras = null;
        ArrayList events = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and the switch uses those
            // bits as the field id.
            switch ((char) header) {
                case 1:{
                    events = ParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
                    break;
                }
                case 2:{
                    extras = ParcelReader.createBundle(header, parcel);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
                }
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new ActivityTransitionResult(events, extras);
    }
}
