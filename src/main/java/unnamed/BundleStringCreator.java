/*
 * Rebuilds a zzbrv from a Parcel in SafeParcel format by reading one string field and one Bundle
 * field, and supplies typed arrays when Parcelable arrays are built.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal._ads.zzbrv;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleStringCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // validateObjectHeader returns the offset where this object's data ends, so the loop stops
        // at this object's boundary and does not read fields that follow it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        Bundle bundle = null;
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The header's low 16 bits hold the field id: field 1 is the string and field 2 the
            // Bundle. Unknown ids are skipped, and a field that is absent leaves its value null.
            switch((char)header)
            {
            case 1:
                value = SafeParcelReader.createString(parcel, header);
                break;

            case 2:
                bundle = SafeParcelReader.createBundle(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbrv(bundle, value);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzbrv[i];
    }

    public BundleStringCreator()
    {
    }
}
