package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._measurement.internal.zzac;
import com.google.android.gms._measurement.internal.zzaw;
import com.google.android.gms._measurement.internal.zzlc;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String triggeredTimestamp = null;
        String timedOutTimestamp = null;
        zzlc lastTriggeredTimestamp = null;
        String creationTimestamp = null;
        zzaw creationOrigin = null;
        zzaw triggeredEvent = null;
        zzaw timedOutEvent = null;
        long field5Value = 0L;
        long field9Value = 0L;
        long field11Value = 0L;
        boolean isActive = false;
        while (parcel.dataPosition() < end) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0002':
                    triggeredTimestamp = ParcelReader.readString(readHeader, parcel);
                    break;
                case '\u0003':
                    timedOutTimestamp = ParcelReader.readString(readHeader, parcel);
                    break;
                case '\u0004':
                    lastTriggeredTimestamp = ParcelReader.readParcelable(parcel, readHeader, zzlc.CREATOR);
                    break;
                case '\u0005':
                    field5Value = ParcelReader.readLong(readHeader, parcel);
                    break;
                case '\u0006':
                    isActive = ParcelReader.readBoolean(readHeader, parcel);
                    break;
                case '\u0007':
                    creationTimestamp = ParcelReader.readString(readHeader, parcel);
                    break;
                case '\b':
                    creationOrigin = ParcelReader.readParcelable(parcel, readHeader, zzaw.CREATOR);
                    break;
                case '\t':
                    field9Value = ParcelReader.readLong(readHeader, parcel);
                    break;
                case '\n':
                    triggeredEvent = ParcelReader.readParcelable(parcel, readHeader, zzaw.CREATOR);
                    break;
                case '\u000b':
                    field11Value = ParcelReader.readLong(readHeader, parcel);
                    break;
                case '\f':
                    timedOutEvent = ParcelReader.readParcelable(parcel, readHeader, zzaw.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(readHeader, parcel);
                    break;
            }
        }
        ParcelReader.validateEnd(end, parcel);
        return new zzac(triggeredTimestamp, timedOutTimestamp, lastTriggeredTimestamp, field5Value, isActive, creationTimestamp, creationOrigin, field9Value, triggeredEvent, field11Value, timedOutEvent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzac[i];
    }
}
