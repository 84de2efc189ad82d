/*
 * Reads a zak from a Parcel. Field 1 is an int code, fields 2 and 3 are nested ConnectionResult
 * and zav parcelables, and other ids are skipped. Missing fields stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConnectionResult connectionResult = null;
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        zav zavValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    code = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    zavValue = ParcelReader.readParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    ParcelReader.skip(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The zak is built through ReflectiveConstructors with the (int, ConnectionResult, zav)
        // signature, which must match a constructor of the class and the argument order.
        return ReflectiveConstructors.newInstance(zak.class, new Class<?>[] {int.class, ConnectionResult.class, zav.class}, code, connectionResult, zavValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zak[i];
    }
}
