package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int field1 = 0;
        int field2 = 0;
        float field3 = 0.0F;
        float field4 = 0.0F;
        float field5 = 0.0F;
        float field6 = 0.0F;
        float field7 = 3.4028235E38F;
        float field8 = 3.4028235E38F;
        float field10 = 0.0F;
        float field11 = 0.0F;
        float field12 = 0.0F;
        float field14 = 3.4028235E38F;
        float field15 = -1.0F;
        LandmarkParcel[] landmarks = null;
        zza[] field13 = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    field1 = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0002':
                    field2 = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0003':
                    field3 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\u0004':
                    field4 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\u0005':
                    field5 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\u0006':
                    field6 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\u0007':
                    field7 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\b':
                    field8 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\t':
                    landmarks = ParcelReader.createTypedArray(parcel, header, LandmarkParcel.CREATOR);
                    break;
                case '\n':
                    field10 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\u000b':
                    field11 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\f':
                    field12 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\r':
                    field13 = ParcelReader.createTypedArray(parcel, header, zza.CREATOR);
                    break;
                case '\u000e':
                    field14 = ParcelReader.readFloat(header, parcel);
                    break;
                case '\u000f':
                    field15 = ParcelReader.readFloat(header, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new FaceParcel(field1, field2, field3, field4, field5, field6, field7, field8, field14, landmarks, field10, field11, field12, field13, field15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FaceParcel[size];
    }
}
