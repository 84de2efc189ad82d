package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the end position of this object's data, and reading stops there.
        int end = ParcelReader.readHeader(parcel);
        Double doubleValue = null;
        String firstString = null;
        ArrayList descriptors = null;
        Integer intValue = null;
        TokenBinding tokenBinding = null;
        String secondString = null;
        byte[] bytes = null;
        AuthenticationExtensions extensions = null;
        while (parcel.dataPosition() < end) {
            // Each field header carries its id in the low 16 bits, hence the char cast.
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    bytes = ParcelReader.readByteArray(header, parcel);
                    break;
                case 3:
                    doubleValue = ParcelReader.readDouble(header, parcel);
                    break;
                case 4:
                    firstString = ParcelReader.readString(header, parcel);
                    break;
                case 5:
                    descriptors = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 6:
                    intValue = ParcelReader.readInteger(header, parcel);
                    break;
                case 7:
                    tokenBinding = ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 8:
                    secondString = ParcelReader.readString(header, parcel);
                    break;
                case 9:
                    extensions = ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                // Unknown field ids are skipped, so data with extra fields still parses.
                default:
                    ParcelReader.skip(header, parcel);
                    break;
            }
        }
        // Verifies that reading ended exactly at the recorded end.
        ParcelReader.checkEnd(end, parcel);
        // Fields absent from the parcel stay null. The arguments follow field ids 2 through 9 in
        // order.
        return ReflectiveConstructors.newInstance(PublicKeyCredentialRequestOptions.class, new Class<?>[] {byte[].class, Double.class, String.class, java.util.List.class, Integer.class, TokenBinding.class, String.class, AuthenticationExtensions.class, Long.class}, bytes, doubleValue, firstString, descriptors, intValue, tokenBinding, secondString, extensions, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialRequestOptions[i];
    }
}
