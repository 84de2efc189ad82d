package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.zzf;

public final class FaceParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        float floatValue = -1.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    firstInt = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0003':
                    secondInt = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0004':
                    thirdInt = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0005':
                    firstFlag = ParcelReader.readBoolean(header, parcel);
                    break;
                case '\u0006':
                    secondFlag = ParcelReader.readBoolean(header, parcel);
                    break;
                case '\u0007':
                    floatValue = ParcelReader.readFloat(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new zzf(firstInt, secondInt, thirdInt, firstFlag, secondFlag, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
