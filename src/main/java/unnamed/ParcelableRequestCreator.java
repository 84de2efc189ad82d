/*
 * Rebuilds a zzj from a parcel. After ParcelReader reads the header, fields are read until the end
 * position it returned. Field numbers 1, 2 and 3 supply the three constructor arguments, and any
 * other field is skipped rather than rejected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.zzs;

import java.util.List;

public class ParcelableRequestCreator implements Parcelable.Creator<zzj> {
    @Override
    public zzj createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these static defaults taken from zzj; rationale stays
        // null.
        zzs settings = zzj.h_2;
        List<ClientIdentity> clients = zzj.g;
        String rationale = null;
        while (parcel.dataPosition() < endPosition) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which are compared as the
            // field number here; the full header is still passed on to each read.
            switch ((char) fieldHeader) {
                case 1:
                    settings = ParcelReader.readParcelable(parcel, fieldHeader, zzs.CREATOR);
                    break;
                case 2:
                    clients = ParcelReader.readTypedList(parcel, fieldHeader, ClientIdentity.CREATOR);
                    break;
                case 3:
                    rationale = ParcelReader.readString(fieldHeader, parcel);
                    break;
                default:
                    ParcelReader.skipField(fieldHeader, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(endPosition, parcel);
        return new zzj(settings, clients, rationale);
    }

    @Override
    public zzj[] newArray(int size) {
        return new zzj[size];
    }
}
