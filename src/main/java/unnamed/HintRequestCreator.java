/*
 * Rebuilds a HintRequest from a Parcel laid out as tagged fields. createFromParcel gets the end
 * position from the header, then reads fields until that position and dispatches on each field's
 * id. The collected values and their parameter types go to SafeParcelConstructors.create; newArray
 * serves array creation for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new HintRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every field starts with a default, so a field absent from the parcel passes false, null
        // or 0.
        boolean flag2 = false;
        int end = ParcelReader.readHeader(parcel);
        int field1000 = 0;
        CredentialPickerConfig pickerConfig = null;
        String[] stringArray = null;
        String string6 = null;
        String string7 = null;
        boolean flag3 = false;
        boolean flag5 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00040001 selects case 1.
            switch ((char) header) {
                case 1:
                    pickerConfig = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 2:
                    flag2 = ParcelReader.readBoolean(header, parcel);
                    break;
                case 3:
                    flag3 = ParcelReader.readBoolean(header, parcel);
                    break;
                case 4:
                    stringArray = ParcelReader.readStringArray(header, parcel);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(header, parcel);
                    break;
                case 6:
                    string6 = ParcelReader.readString(header, parcel);
                    break;
                case 7:
                    string7 = ParcelReader.readString(header, parcel);
                    break;
                case 1000:
                    field1000 = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    // Unknown ids are skipped rather than failing the read.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.finish(end, parcel);
        // The argument order differs from the case order: the id-1000 int comes first, followed by
        // fields 1 through 7.
        return SafeParcelConstructors.create(HintRequest.class, new Class<?>[]{int.class, CredentialPickerConfig.class, boolean.class, boolean.class, String[].class, boolean.class, String.class, String.class}, field1000, pickerConfig, flag2, flag3, stringArray, flag5, string6, string7);
    }
}
