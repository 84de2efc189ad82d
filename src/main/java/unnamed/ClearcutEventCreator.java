package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClearcutEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        long j = 0;
        long j2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    z = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case '\u0002':
                    j2 = ParcelReader.readLong(readInt, parcel);
                    break;
                case '\u0003':
                    j = ParcelReader.readLong(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new com.google.android.gms.clearcut.zzc(z, j2, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.clearcut.zzc[i];
    }
}
