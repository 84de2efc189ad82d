/*
 * Rebuilds a PublicKeyCredentialRpEntity from a parcel. It reads the string fields tagged 2, 3 and
 * 4 up to the header's end offset and skips every other tag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

public final class PublicKeyCredentialRpEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any of the three strings absent from the parcel stays null.
        String thirdString = null;
        String secondString = null;
        String name = null;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case 2:
                    name = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    secondString = ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    thirdString = ParcelReader.readString(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        // The arguments go in tag order 2, 3, 4, so the order in which the locals are declared
        // above has no effect.
        return new PublicKeyCredentialRpEntity(name, secondString, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRpEntity[size];
    }
}
