/*
 * Rebuilds a SafeParcelResponse from a parcel. It reads a header giving the end position, then
 * loops over tagged fields until that point. Field 1 is an int, field 2 is a byte region copied
 * into a parcel of its own, field 3 holds the field mappings, and any other field is skipped. The
 * collected values go to the (int, Parcel, zan) constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        Parcel dataParcel = null;
        zan fieldMappings = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field, and the full int is passed on
            // to the readers.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                i = ParcelReader.readInt(readInt, parcel);
            } else if (fieldId == 2) {
                int size = ParcelReader.readSize(readInt, parcel);
                int dataPosition = parcel.dataPosition();
                // A zero-length region leaves dataParcel null. Otherwise the bytes are copied and
                // the read position is moved past them explicitly.
                if (size != 0) {
                    dataParcel = Parcel.obtain();
                    dataParcel.appendFrom(parcel, dataPosition, size);
                    parcel.setDataPosition(dataPosition + size);
                } else {
                    dataParcel = null;
                }
            } else if (fieldId != 3) {
                ParcelReader.skipField(readInt, parcel);
            } else {
                fieldMappings = ParcelReader.readParcelable(parcel, readInt, zan.CREATOR);
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return SafeParcelConstructors.create(SafeParcelResponse.class, new Class<?>[]{int.class, Parcel.class, zan.class}, i, dataParcel, fieldMappings);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}
