/*
 * Rebuilds a zzblo from a Parcel written as a run of field headers and values. The loop walks
 * every field up to the end offset given by the object header, stores each known field by its id
 * and passes the eight values to the constructor. newArray makes arrays of that same class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._ads.internal.client.zzff;
import com.google.android.gms.internal._ads.zzblo;

public final class ParcelableAdConfigCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(int size)
    {
        return new zzblo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        zzff field6 = null;
        // Fields missing from the parcel keep these defaults: 0, false or null.
        int field1 = 0;
        int field3 = 0;
        int field5 = 0;
        int field8 = 0;
        boolean field2 = false;
        boolean field4 = false;
        boolean field7 = false;
        while (parcel.dataPosition() < end)
        {
            int header;
            header = parcel.readInt();
            // The field id is the low 16 bits of the header, taken by the char cast. The whole
            // header is still passed to each read call.
            switch ((char) header)
            {
                case 1:
                    field1 = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    field2 = ParcelReader.readBoolean(header, parcel);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    field4 = ParcelReader.readBoolean(header, parcel);
                    break;
                case 5:
                    field5 = ParcelReader.readInt(header, parcel);
                    break;
                case 6:
                    field6 = ParcelReader.createParcelable(parcel, header, zzff.CREATOR);
                    break;
                case 7:
                    field7 = ParcelReader.readBoolean(header, parcel);
                    break;
                case 8:
                    field8 = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    // Unknown ids are skipped rather than failing, so extra fields in the parcel
                    // are ignored.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new zzblo(field1, field2, field3, field4, field5, field6, field7, field8);
    }
}
