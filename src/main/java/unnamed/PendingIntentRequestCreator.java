/*
 * A Parcelable creator that reads three tagged fields and builds zzbq through
 * ReflectiveConstructors with (List, PendingIntent, String) parameter types. Field 1 is a string
 * list, 2 a PendingIntent and 3 a string tag; any other field is skipped. Fields missing from the
 * parcel keep their defaults: a null list, a null intent and an empty tag.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbq;

import java.util.ArrayList;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String tag = "";
        ArrayList list = null;
        PendingIntent pendingIntent = null;
        int end = ParcelFieldReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field number, while the full header goes to
            // the readers.
            char field = (char) header;
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        tag = ParcelFieldReader.readString(header, parcel);
                    }
                } else {
                    pendingIntent = ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                }
            } else {
                list = ParcelFieldReader.readStringList(header, parcel);
            }
        }
        // Checks that reading stopped at the object's end before the instance is built.
        ParcelFieldReader.checkEnd(end, parcel);
        return ReflectiveConstructors.newInstance(zzbq.class, new Class<?>[] {java.util.List.class, PendingIntent.class, String.class}, list, pendingIntent, tag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzbq[i];
    }
}
