package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzk;

public final class ZzkParcelCreator implements Parcelable.Creator<zzk> {
    @Override
    public final zzk createFromParcel(Parcel parcel) {
        int length = ParcelReader.readHeader(parcel);
        boolean b = false;
        int intValue = 0;
        while(parcel.dataPosition() < length) {
            int header = parcel.readInt();
            char ch = (char) header;
            if (ch == '\u0002') {
                intValue = ParcelReader.readInteger(header, parcel);
            } else if (ch != '\u0003') {
                ParcelReader.skip(header, parcel);
            } else {
                b = ParcelReader.readBoolean(header, parcel);
            }
        }

        ParcelReader.finish(length, parcel);
        return new zzk(intValue, b);
    }

    @Override
    public final zzk[] newArray(int size) {
        return new zzk[size];
    }
}
