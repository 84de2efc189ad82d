/*
 * Parcelable creator that rebuilds StoreBytesData from a parcel. It reads fields until the end
 * offset taken from the object header: field 1 gives the bytes, field 2 the cloud-backup flag, and
 * any other field is skipped. Missing fields leave bytes null and the flag false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.blockstore.StoreBytesData;

public final class StoreBytesDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                bytes = ParcelReader.createByteArray(header, parcel);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(header, parcel);
            } else {
                z = ParcelReader.readBoolean(header, parcel);
            }
        }
        // Checks that reading stopped exactly at the header's end offset.
        ParcelReader.ensureAtEnd(end, parcel);
        return new StoreBytesData.Builder().setBytes(bytes).setShouldBackupToCloud(z).build();
    }

    @Override
    public final Object[] newArray(int i) {
        return new StoreBytesData[i];
    }
}
