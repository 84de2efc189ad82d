package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the position where this object's data ends, and fields are read until
        // the parcel reaches it.
        int readHeader = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i5 = 0;
        long j = 0;
        long j2 = 0;
        // When field 9 is missing it defaults to -1; every other field defaults to 0 or null.
        int i4 = -1;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id. The full header int
            // is still passed to each reader.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readIntValue(readInt, parcel);
            } else if (c == 2) {
                i2 = ParcelReader.readIntValue(readInt, parcel);
            } else if (c == 3) {
                i3 = ParcelReader.readIntValue(readInt, parcel);
            } else if (c == 4) {
                j = ParcelReader.readLongValue(readInt, parcel);
            } else if (c == 5) {
                j2 = ParcelReader.readLongValue(readInt, parcel);
            } else if (c == 6) {
                str = ParcelReader.readStringValue(readInt, parcel);
            } else if (c == 7) {
                str2 = ParcelReader.readStringValue(readInt, parcel);
            } else if (c == '\b') {
                i5 = ParcelReader.readIntValue(readInt, parcel);
            } else if (c != '\t') {
                // Unknown ids are skipped, so a parcel with extra fields still decodes.
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                i4 = ParcelReader.readIntValue(readInt, parcel);
            }
        }
        ParcelReader.skipToEnd(readHeader, parcel);
        return new MethodInvocation(i, i2, i3, j, j2, str, str2, i5, i4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
