/*
 * Rebuilds a ProxyRequest from a parcel. It reads tagged fields until the end offset returned by
 * the header, then passes them to the ProxyRequest constructor by reflection.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here: zero for the numbers and null
        // for the string, bytes and bundle.
        long longValue = 0;
        byte[] bytes = null;
        String text = null;
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        int opcode = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1 to 5 and
            // 1000 are read, and any other id is skipped instead of ending the loop.
            switch ((char)header) {
                case 1:
                    text = ParcelReader.readString(header, parcel);
                    break;
                case 2:
                    opcode = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    longValue = ParcelReader.readLong(header, parcel);
                    break;
                case 4:
                    bytes = ParcelReader.readByteArray(header, parcel);
                    break;
                case 5:
                    bundle = ParcelReader.readBundle(header, parcel);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        // The constructor argument order differs from the tag order. The version code from tag
        // 1000 comes first, then the values of tags 1, 2, 3, 4 and 5.
        return ReflectiveConstructors.newInstance(ProxyRequest.class, new Class<?>[] {int.class, String.class, int.class, long.class, byte[].class, Bundle.class}, versionCode, text, opcode, longValue, bytes, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
