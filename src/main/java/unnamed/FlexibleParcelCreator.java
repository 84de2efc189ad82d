/*
 * Rebuilds a location object from a parcel that uses headered fields. It reads fields until the
 * object's end offset and keeps an int, a nested parcelable and two binders by field id, skipping
 * any other id. It then checks that the end was reached exactly and builds the object reflectively
 * from the four values.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;

public final class FlexibleParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        zzj payload = null;
        // Defaults to 1 when field 1 is absent; the other three values stay null when their fields
        // are missing.
        int i = 1;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                i = ParcelReader.readInt(header, parcel);
            } else if (fieldId == 2) {
                payload = ParcelReader.createParcelable(parcel, header, zzj.CREATOR);
            } else if (fieldId == 3) {
                iBinder = ParcelReader.readBinder(header, parcel);
            } else if (fieldId == 4) {
                iBinder2 = ParcelReader.readBinder(header, parcel);
            } else {
                // Fields with unknown ids are skipped rather than rejected, so extra fields do not
                // break reading.
                ParcelReader.skipField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return SafeParcelConstructors.create(zzl.class, new Class<?>[]{int.class, zzj.class, IBinder.class, IBinder.class}, i, payload, iBinder, iBinder2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
