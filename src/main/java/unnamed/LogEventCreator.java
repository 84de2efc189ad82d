/*
 * Parcelable creator that reads a field-tagged parcel layout. It reads the header to find the
 * object's end position, reads each known field id from 2 to 9 into a local, skips unknown ids,
 * and checks that reading stopped at the end. It then rewinds to the start and lets zze.CREATOR
 * build the returned object, so the locals only serve this pass over the data. newArray produces
 * arrays of zze.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class LogEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Saved so the parcel can be rewound before zze.CREATOR reads it again.
        int start = parcel.dataPosition();
        zzr extension = null;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        byte[] bArr = null;
        int[] iArr = null;
        String[] strArr = null;
        int[] iArr2 = null;
        byte[][] bArr2 = null;
        ExperimentTokens[] experimentTokensArr = null;
        // Stays true when field 8 is absent.
        boolean flag = true;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, the field id; the full header is passed on so
            // each reader can take the field's size from it.
            switch ((char) header) {
                case 2:
                    extension = ParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    bArr = ParcelReader.createByteArray(header, parcel);
                    break;
                case 4:
                    iArr = ParcelReader.createIntArray(header, parcel);
                    break;
                case 5:
                    strArr = ParcelReader.createStringArray(header, parcel);
                    break;
                case 6:
                    iArr2 = ParcelReader.createIntArray(header, parcel);
                    break;
                case 7:
                    bArr2 = ParcelReader.createByteArrayArray(header, parcel);
                    break;
                case 8:
                    flag = ParcelReader.readBoolean(header, parcel);
                    break;
                case 9:
                    experimentTokensArr = ParcelReader.createTypedArray(parcel, header, ExperimentTokens.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields don't break
                    // the read.
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(validateObjectHeader, parcel);
        parcel.setDataPosition(start); return zze.CREATOR.createFromParcel(parcel); // the library reads its own layout; its constructor is not public
    }

    @Override
    public final Object[] newArray(int size) {
        // All slots start as null.
        return new zze[size];
    }
}
