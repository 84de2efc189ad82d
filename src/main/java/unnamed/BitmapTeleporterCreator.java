/*
 * Rebuilds a BitmapTeleporter from a Parcel by reading fields by id until the object's end
 * position, then passing them to a constructor reached through reflection.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int type = 0;
        // end is the parcel position where this object's fields stop; a field absent from the
        // parcel keeps its initial 0 or null.
        int end = ParcelReader.readHeader(parcel);
        ParcelFileDescriptor fileDescriptor = null;
        int version = 0;
        do
        {
            if(parcel.dataPosition() >= end)
                break;
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; any id other than
            // 1, 2 or 3 is skipped instead of failing.
            switch((char)header)
            {
            default:
                ParcelReader.skipField(header, parcel);
                break;

            case 1: // '\001'
                version = ParcelReader.readInt(header, parcel);
                break;

            case 2: // '\002'
                fileDescriptor = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                break;

            case 3: // '\003'
                type = ParcelReader.readInt(header, parcel);
                break;
            }
        } while(true);
        ParcelReader.ensureAtEnd(end, parcel);
        // The library keeps this constructor package-private.
        try {
            // Arguments go in as version, descriptor, type, matching the looked-up parameter types
            // int, ParcelFileDescriptor, int.
            java.lang.reflect.Constructor<BitmapTeleporter> constructor = BitmapTeleporter.class.getDeclaredConstructor(int.class, ParcelFileDescriptor.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(version, fileDescriptor, type);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the constructor not being found, comes out as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new BitmapTeleporter[i];
    }
}
