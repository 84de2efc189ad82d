/*
 * Rebuilds UserVerificationRequirement values that were written to a Parcel as strings, and
 * allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class ApiParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new UserVerificationRequirement[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            return UserVerificationRequirement.fromString(readString);
        } catch (UnsupportedUserVerificationException e) {
            // createFromParcel cannot declare checked exceptions, so an unsupported string
            // surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
