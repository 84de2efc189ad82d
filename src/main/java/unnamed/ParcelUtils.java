package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The safe parcel field readers of ParcelReader, with the binder argument forms of ParcelHelper
 * that the install referrer and app update binders use.
 */
public final class ParcelUtils extends ParcelReader {
    /** The flag that leads a present Parcelable. */
    public static final int VERSION = ParcelHelper.MARKER;

    private ParcelUtils() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        ParcelHelper.writeParcelable(parcel, bundle);
    }
}
