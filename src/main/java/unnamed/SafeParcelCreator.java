package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzp;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int eType = 0;
        int eSuccess = 0;
        int isConstant = 0;
        int dataType = 0;
        long data = 0L;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == '\u0002') {
                eType = ParcelReader.readInt(readInt, parcel);
            } else if (c == '\u0003') {
                eSuccess = ParcelReader.readInt(readInt, parcel);
            } else if (c == '\u0004') {
                isConstant = ParcelReader.readInt(readInt, parcel);
            } else if (c != '\u0005') {
                if (c != '\u0006') {
                    ParcelReader.skipUnknown(readInt, parcel);
                } else {
                    dataType = ParcelReader.readInt(readInt, parcel);
                }
            } else {
                data = ParcelReader.readLong(readInt, parcel);
            }
        }
        ParcelReader.finish(end, parcel);
        return new zzp(eType, eSuccess, isConstant, data, dataType);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzp[i];
    }
}
