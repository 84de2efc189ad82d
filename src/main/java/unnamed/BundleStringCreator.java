package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal._ads.zzbrv;

public final class BundleStringCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Fields are read until the end position. (char)header keeps the low 16 bits as the field
        // id.
        int end = i47.y(parcel);
        String value = null;
        Bundle bundle = null;
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Id 1 is the string and id 2 the bundle; other ids are skipped. A field that is
            // absent stays null.
            switch((char)header)
            {
            case 1:
                value = i47.h(header, parcel);
                break;

            case 2:
                bundle = i47.b(header, parcel);
                break;

            default:
                i47.x(header, parcel);
                break;
            }
        }
        i47.m(end, parcel);
        return new zzbrv(bundle, value);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // The array has length i with all slots null.
        return new zzbrv[i];
    }

    public BundleStringCreator()
    {
    }
}
