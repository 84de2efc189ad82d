/*
 * Rebuilds a CredentialRequest from a parcel laid out as a header followed by tagged fields. The
 * header read gives the end position, and the loop reads one field header at a time until it
 * reaches that end. Each field is routed by its id, and ids it does not know are skipped. Any
 * field that is absent keeps its default of null, false or 0. After checking the end position, the
 * object is built reflectively.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Marks where this object's data stops, so reading never runs into data that follows it in
        // the parcel.
        int end = ParcelReader.readHeader(parcel);
        String[] accountTypes = null;

        CredentialPickerConfig pickerConfig = null;
        CredentialPickerConfig hintPickerConfig = null;
        String serverClientId = null;
        String idTokenNonce = null;

        boolean passwordLoginSupported = false;
        boolean idTokenRequested = false;
        boolean requireUserMediation = false;

        int version = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the reader calls get
            // the whole header to find the field's length.
            switch ((char) header) {
                case 1:
                    passwordLoginSupported = ParcelReader.readBoolean(header, parcel);
                    break;
                case 2:
                    accountTypes = ParcelReader.readStringArray(header, parcel);
                    break;
                case 3:
                    pickerConfig = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    hintPickerConfig = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 5:
                    idTokenRequested = ParcelReader.readBoolean(header, parcel);
                    break;
                case 6:
                    serverClientId = ParcelReader.readString(header, parcel);
                    break;
                case 7:
                    idTokenNonce = ParcelReader.readString(header, parcel);
                    break;
                case 8:
                    requireUserMediation = ParcelReader.readBoolean(header, parcel);
                    break;
                // Id 1000 carries the version, which is read in any order but passed first to the
                // constructor.
                case 1000:
                    version = ParcelReader.readInt(header, parcel);
                    break;
                // Skipping unknown ids keeps the loop advancing over fields this reader does not
                // handle.
                default:
                    ParcelReader.skip(header, parcel);
                    break;
            }
        }
        // Checks that reading stopped at the end position taken from the header.
        ParcelReader.checkEnd(end, parcel);
        // The argument types listed must match the constructor parameters in order: version,
        // password flag, account types, both picker configs, token flag, client id, nonce,
        // mediation flag.
        return ReflectiveConstructors.newInstance(CredentialRequest.class, new Class<?>[] {int.class, boolean.class, String[].class, CredentialPickerConfig.class, CredentialPickerConfig.class, boolean.class, String.class, String.class, boolean.class}, version, passwordLoginSupported, accountTypes, pickerConfig, hintPickerConfig, idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialRequest[size];
    }
}
