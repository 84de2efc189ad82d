package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.clearcut.zzr;

/**
 * Reads a zzr from a parcel whose fields may come in any order. Unknown field ids are skipped.
 */
public final class LoggerContextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String fourthString = null;
        int end = ParcelReader.readHeader(parcel);
        boolean secondFlag = false;
        // Fields missing from the parcel keep these defaults. firstFlag defaults to true; the
        // others default to false, 0 or null.
        boolean firstFlag = true;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the field header, which hold the field id.
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                // '\b', '\t' and '\n' are field ids 8, 9 and 10.
                                switch (fieldId) {
                                    case 7:
                                        firstFlag = ParcelReader.readBoolean(readInt, parcel);
                                        continue;
                                    case '\b':
                                        fourthString = ParcelReader.readString(readInt, parcel);
                                        continue;
                                    case '\t':
                                        secondFlag = ParcelReader.readBoolean(readInt, parcel);
                                        continue;
                                    case '\n':
                                        thirdInt = ParcelReader.readInt(readInt, parcel);
                                        continue;
                                    default:
                                        ParcelReader.skipField(readInt, parcel);
                                        continue;
                                }
                            } else {
                                thirdString = ParcelReader.readString(readInt, parcel);
                            }
                        } else {
                            secondString = ParcelReader.readString(readInt, parcel);
                        }
                    } else {
                        secondInt = ParcelReader.readInt(readInt, parcel);
                    }
                } else {
                    firstInt = ParcelReader.readInt(readInt, parcel);
                }
            } else {
                firstString = ParcelReader.readString(readInt, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The arguments follow field ids 2 through 10 in order.
        return new zzr(firstString, firstInt, secondInt, secondString, thirdString, firstFlag, fourthString, secondFlag, thirdInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzr[size];
    }
}
