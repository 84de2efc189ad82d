/*
 * Rebuilds a PublicKeyCredential from a Parcel written as a run of tagged fields. createFromParcel
 * reads the object header to learn where the object's data ends, then loops reading a header int
 * per field, dispatches on its low 16 bits to that field's reader, and skips unknown ids so
 * parcels carrying extra fields still parse. Fields absent from the parcel stay null. Once the end
 * position is checked, the collected values go to the credential's constructor by reflection, with
 * the eighth, String, argument always null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class PublicKeyCredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, and the loop
        // reads fields only up to it.
        int y = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        byte[] bArr = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
        AuthenticatorErrorResponse authenticatorErrorResponse = null;
        AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id, while each
            // reader still receives the full header int.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(readInt, parcel);
                    break;
                case 2:
                    str2 = ParcelReader.readString(readInt, parcel);
                    break;
                case 3:
                    bArr = ParcelReader.readByteArray(readInt, parcel);
                    break;
                case 4:
                    authenticatorAttestationResponse = ParcelReader.readParcelable(parcel, readInt, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    authenticatorAssertionResponse = ParcelReader.readParcelable(parcel, readInt, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    authenticatorErrorResponse = ParcelReader.readParcelable(parcel, readInt, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    authenticationExtensionsClientOutputs = ParcelReader.readParcelable(parcel, readInt, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so the loop keeps going to the
                    // end position.
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        // Checks the parcel position against the end position read from the header after all
        // fields are consumed.
        ParcelReader.ensureAtEnd(y, parcel);
        // The parameter types list the constructor's eight arguments in order, and the values must
        // be passed in the same order.
        return ReflectiveConstructors.newInstance(PublicKeyCredential.class, new Class<?>[] {String.class, String.class, byte[].class, AuthenticatorAttestationResponse.class, AuthenticatorAssertionResponse.class, AuthenticatorErrorResponse.class, AuthenticationExtensionsClientOutputs.class, String.class}, str, str2, bArr, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized arrays of the credential type for Parcelable array support; the slots start null.
        return new PublicKeyCredential[i];
    }
}
