/*
 * Rebuilds PendingCallback objects from a Parcel and creates typed PendingCallback arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.PendingCallback;

public final class PendingCallbackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source) {
        return new PendingCallback(source);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new PendingCallback[size];
    }
}
