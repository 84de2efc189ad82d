/*
 * Rebuilds a GoogleSignInAccount from a parcel. Each field arrives as a header followed by its
 * value; the switch reads ids 1 to 12 into locals, skips the rest, and after the end check passes
 * all twelve values to SafeParcelConstructors.create. A repeated id overwrites the earlier value,
 * since each case simply assigns its local.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the end position of this object's fields; the loop reads until the parcel reaches
        // it.
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        // Any field absent from the parcel keeps its default here: null for objects, 0 for versionCode and
        // expirationTimeSecs.
        long expirationTimeSecs = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the header's low 16 bits select the field; the full header is still passed to
            // each reader.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    id = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    idToken = ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    email = ParcelReader.readString(header, parcel);
                    break;
                case 5:
                    displayName = ParcelReader.readString(header, parcel);
                    break;
                case 6:
                    // Uri and Scope values are read through their own CREATOR objects.
                    photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(header, parcel);
                    break;
                case 8:
                    expirationTimeSecs = ParcelReader.readLong(header, parcel);
                    break;
                case 9:
                    obfuscatedIdentifier = ParcelReader.readString(header, parcel);
                    break;
                case 10:
                    grantedScopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    givenName = ParcelReader.readString(header, parcel);
                    break;
                case 12:
                    familyName = ParcelReader.readString(header, parcel);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still decodes.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        // Checks that the parcel stopped exactly at end before the account is built.
        ParcelReader.ensureAtEnd(end, parcel);
        // The type array and the value list line up position by position and follow field ids 1 to
        // 12 in order, with expirationTimeSecs as the only long; adding a field means extending
        // both at the same place.
        return SafeParcelConstructors.create(GoogleSignInAccount.class, new Class<?>[]{int.class, String.class, String.class, String.class, String.class, Uri.class, String.class, long.class, String.class, List.class, String.class, String.class}, versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
