/*
 * Rebuilds a phenotype Configuration from a Parcel written in the length-prefixed field format.
 * readHeader gives the position where the object's data ends. Until that position is reached, each
 * field header's low 16 bits name the field. Fields 2, 3 and 4 fill the count, the typed array and
 * the string array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.zzi;

public final class ConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        int count = 0;
        String[] array = null;
        zzi[] typedArray = null;
        while (parcel.dataPosition() < i) {
            int nextHeader = parcel.readInt();
            // Unknown field ids are skipped, so extra fields do not break reading. A field that is
            // absent keeps its default of 0 or null.
            switch (0xffff & nextHeader) {
                default:
                    ParcelReader.skipUnknownField(nextHeader, parcel);
                    break;
                case 2:
                    count = ParcelReader.readIntField(nextHeader, parcel);
                    break;
                case 3:
                    typedArray = ParcelReader.readTypedArray(parcel, nextHeader, zzi.CREATOR);
                    break;
                case 4:
                    array = ParcelReader.readStringArray(nextHeader, parcel);
                    break;
            }
        }
        ParcelReader.validateHeader(i, parcel);
        return new Configuration(count, typedArray, array);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Configuration[size];
    }
}
