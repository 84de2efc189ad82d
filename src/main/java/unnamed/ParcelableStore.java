/*
 * Holder contract for one Parcelable value that can be set and read back.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableStore {
    void setParcelable(Parcelable parcelable);

    Parcelable getParcelable();
}
