package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads parcelables written by Play services binders: a presence flag (0: null), then the value. */
public final class NullableParcelReader {
    private NullableParcelReader() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
