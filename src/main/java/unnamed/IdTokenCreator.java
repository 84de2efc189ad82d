/*
 * Rebuilds an IdToken from a Parcel in SafeParcel format, reading field 1 as the account type and
 * field 2 as the token string. newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The returned end offset bounds the loop, so the fields of any object that follows are
        // not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountType = null;
        String idToken = null;
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Only the header's low 16 bits, the field id, pick the case. A field that is absent
            // leaves its string null, and unknown ids are skipped.
            switch((char)header)
            {
            case 1:
                accountType = SafeParcelReader.createString(parcel, header);
                break;

            case 2:
                idToken = SafeParcelReader.createString(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // The array has length size with all slots null.
        return new IdToken[size];
    }

    public IdTokenCreator()
    {
    }
}
