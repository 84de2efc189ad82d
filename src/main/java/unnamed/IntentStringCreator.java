/*
 * Rebuilds a zzbb from a Parcel. A header read first gives the end position, and tagged fields are
 * read until that position. The collected string and PendingIntent then go to the constructor, and
 * newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzbb;

public final class IntentStringCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readHeader(parcel);
        PendingIntent pendingintent = null;
        String s = null;
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = parcel.readInt();
            // The char cast keeps the low 16 bits of each field header as the field id. Fields may
            // arrive in any order, and an id that never appears leaves its variable null.
            switch((char)j)
            {
            case 1: // '\001'
                ParcelReader.skipFieldWithHeader(j, parcel);
                continue;

            case 2: // '\002'
                s = ParcelReader.readString(j, parcel);
                continue;

            case 3: // '\003'
                pendingintent = ParcelReader.readParcelable(parcel, j, PendingIntent.CREATOR);
                continue;

            default:
                ParcelReader.skipField(j, parcel);
                break;
            }
        } while(true);
        ParcelReader.finishHeader(i, parcel);
        return new zzbb(s, pendingintent);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new zzbb[size];
    }
}
