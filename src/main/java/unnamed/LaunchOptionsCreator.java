/*
 * Rebuilds LaunchOptions from a parcel. It reads the object header to find where the fields end,
 * walks the field records up to that point, and feeds the decoded values into a LaunchOptions
 * builder. Fields missing from the parcel keep their defaults of false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.cast.LaunchOptions;

public final class LaunchOptionsCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        boolean flag = false;
        String str = null;
        boolean otherFlag = false;
        CredentialsData credentialsData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; any id other
            // than 2 to 5 goes to skipUnknownField and is ignored.
            switch ((char) header) {
                default:
                    ParcelUtils.skipUnknownField(header, parcel);
                    break;

                case 2: // '\002'
                    flag = ParcelUtils.readBoolean(header, parcel);
                    break;

                case 3: // '\003'
                    str = ParcelUtils.createString(header, parcel);
                    break;

                case 4: // '\004'
                    otherFlag = ParcelUtils.readBoolean(header, parcel);
                    break;

                case 5: // '\005'
                    credentialsData = ParcelUtils.createParcelable(parcel, header, CredentialsData.CREATOR);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(end, parcel);
        LaunchOptions options = new LaunchOptions.Builder().setRelaunchIfRunning(flag).setAndroidReceiverCompatible(otherFlag).setCredentialsData(credentialsData).build();
        // The builder is not given the language, so it is set on the built object.
        options.setLanguage(str);
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LaunchOptions[size];
    }
}
