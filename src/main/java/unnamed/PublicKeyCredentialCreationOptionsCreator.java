/*
 * Rebuilds WebAuthn credential creation options from a parcel written in a field-tagged layout.
 * The header gives the end position, then each field header is read and dispatched by its field
 * number to a matching reader, while unknown numbers are skipped. Every value starts as null and
 * stays null if its field is absent, and a field seen twice keeps the last value. After the end
 * check, the collected values are passed in constructor order to a reflective constructor call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialCreationOptionsCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        // The header read yields the data position where this object's fields end, and that
        // position bounds the loop below.
        int end =
                ParcelReader.readHeader(parcel);

        PublicKeyCredentialRpEntity rp = null;
        PublicKeyCredentialUserEntity user = null;
        byte[] challenge = null;
        ArrayList params = null;
        Double timeout = null;
        ArrayList creds = null;
        AuthenticatorSelectionCriteria criteria = null;
        Integer attestationPref = null;
        TokenBinding binding = null;
        String attestationFormats = null;
        AuthenticationExtensions extensions = null;

        while (parcel.dataPosition() < end) {

            // Each field begins with one int header, and the whole header is passed to the readers
            // and to skipUnknown.
            int id = parcel.readInt();

            // The char cast keeps only the low 16 bits as the field number; for example, a header
            // of 0x00100004 selects case 4, the challenge.
            switch ((char) id) {

                case 0x0002:
                    rp =
                            ParcelReader.readParcelable(
                                    parcel,
                                    id,
                                    PublicKeyCredentialRpEntity.CREATOR);
                    break;

                case 0x0003:
                    user =
                            ParcelReader.readParcelable(
                                    parcel,
                                    id,
                                    PublicKeyCredentialUserEntity.CREATOR);
                    break;

                case 0x0004:
                    // The primitive and string readers take the header first and then the parcel,
                    // while the parcelable readers take the parcel first.
                    challenge =
                            ParcelReader.readByteArray(id, parcel);
                    break;

                case 0x0005:
                    params =
                            ParcelReader.readParcelableList(
                                    parcel,
                                    id,
                                    PublicKeyCredentialParameters.CREATOR);
                    break;

                case 0x0006:
                    timeout =
                            ParcelReader.readDouble(id, parcel);
                    break;

                case 0x0007:
                    creds =
                            ParcelReader.readParcelableList(
                                    parcel,
                                    id,
                                    PublicKeyCredentialDescriptor.CREATOR);
                    break;

                case 0x0008:
                    criteria =
                            ParcelReader.readParcelable(
                                    parcel,
                                    id,
                                    AuthenticatorSelectionCriteria.CREATOR);
                    break;

                case 0x0009:
                    attestationPref =
                            ParcelReader.readInteger(id, parcel);
                    break;

                case 0x000a:
                    binding =
                            ParcelReader.readParcelable(
                                    parcel,
                                    id,
                                    TokenBinding.CREATOR);
                    break;

                case 0x000b:
                    attestationFormats =
                            ParcelReader.readString(id, parcel);
                    break;

                case 0x000c:
                    extensions =
                            ParcelReader.readParcelable(
                                    parcel,
                                    id,
                                    AuthenticationExtensions.CREATOR);
                    break;

                // Field 1 and any number above 12 land here, so the loop still advances past
                // fields it does not handle.
                default:
                    ParcelReader.skipUnknown(id, parcel);
            }
        }

        // Runs only after the loop has reached end, passing the same end position that was read
        // from the header.
        ParcelReader.checkEnd(end, parcel);


        // The parameter type array must match the target constructor exactly, and the arguments
        // must follow the same order. Both lists are declared as List, and the boxed Double and
        // Integer let absent values stay null.
        return ReflectiveConstructors.newInstance(PublicKeyCredentialCreationOptions.class, new Class<?>[] {PublicKeyCredentialRpEntity.class, PublicKeyCredentialUserEntity.class, byte[].class, java.util.List.class, Double.class, java.util.List.class, AuthenticatorSelectionCriteria.class, Integer.class, TokenBinding.class, String.class, AuthenticationExtensions.class},
                rp, user, challenge, params, timeout,
                creds, criteria, attestationPref,
                binding, attestationFormats, extensions);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a correctly typed array of the given size, with every slot null.
        return new PublicKeyCredentialCreationOptions[size];
    }

}
