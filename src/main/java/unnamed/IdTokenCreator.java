package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Fields are read until the end position. (char)header keeps the low 16 bits as the field
        // id.
        int end = i47.y(parcel);
        String accountType = null;
        String idToken = null;
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Id 1 is the account type and id 2 the token; other ids are skipped. A field that is
            // absent reaches IdToken as null.
            switch((char)header)
            {
            case 1:
                accountType = i47.h(header, parcel);
                break;

            case 2:
                idToken = i47.h(header, parcel);
                break;

            default:
                i47.x(header, parcel);
                break;
            }
        }
        i47.m(end, parcel);
        return new IdToken(accountType, idToken);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // The array has length i with all slots null.
        return new IdToken[i];
    }

    public IdTokenCreator()
    {
    }
}
