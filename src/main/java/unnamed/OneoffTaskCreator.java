/*
 * Lets the parcel framework rebuild OneoffTask objects by passing the parcel to OneoffTask's
 * parcel constructor, and creates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.OneoffTask;

public final class OneoffTaskCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new OneoffTask(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OneoffTask[size];
    }
}
