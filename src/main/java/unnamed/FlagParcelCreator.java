/*
 * Rebuilds a zzi object from a Parcel written in a field-tagged layout. The header read gives the
 * end position. Tagged fields are then read one at a time until that position, and the collected
 * values go to the zzi constructor. The creator also supplies typed arrays for Parcelable's array
 * support.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.phenotype.zzi;

public final class FlagParcelCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzi[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the absolute position where this object's data ends. Both the
        // loop and the final check depend on it.
        int end = ParcelReader.validateHeader(parcel);
        long productTagLongVersionCode = 0;
        boolean productTagBooleanVersionCode = false;
        int productTagIntegerVersionCode = 0;
        String configPackage = null;
        byte[] extensionBytes = null;
        String accountName = null;
        int fetchTimeMillis = 0;
        double extensionDoubleVersionCode = 0.0;
        // Fields may come in any order. An id that never appears keeps its default from above (0,
        // 0.0, false or null), so a parcel without some fields still decodes.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2: {
                    accountName = ParcelReader.createString(header, parcel);
                    break;
                }
                case 3: {
                    productTagLongVersionCode = ParcelReader.readLongField(header, parcel);
                    break;
                }
                case 4: {
                    productTagBooleanVersionCode = ParcelReader.readBooleanField(header, parcel);
                    break;
                }
                case 5: {
                    extensionDoubleVersionCode = ParcelReader.readDoubleField(header, parcel);
                    break;
                }
                case 6: {
                    configPackage = ParcelReader.createString(header, parcel);
                    break;
                }
                case 7: {
                    extensionBytes = ParcelReader.createByteArray(header, parcel);
                    break;
                }
                case 8: {
                    productTagIntegerVersionCode = ParcelReader.readIntField(header, parcel);
                    break;
                }
                case 9: {
                    fetchTimeMillis = ParcelReader.readIntField(header, parcel);
                    break;
                }
                default: {
                    // Unknown ids are skipped rather than rejected, so a parcel may carry fields
                    // this reader does not handle.
                    ParcelReader.skipUnknownField(header, parcel);
                }
            }
        }
        // Checks that reading stopped exactly at the end position from the header.
        ParcelReader.ensureAtEnd(end, parcel);
        // Arguments follow the field ids 2 to 9 in order.
        return new zzi(accountName, productTagLongVersionCode, productTagBooleanVersionCode, extensionDoubleVersionCode, configPackage, extensionBytes, productTagIntegerVersionCode, fetchTimeMillis);
    }
}
