package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class SignInResponseCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        zat resolveAccountResponse = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
                }
                case '\u0002': {
                    resolveAccountResponse = ParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    break;
                }
                case '\u0001': {
                    versionCode = ParcelReader.readInt(header, parcel);
                }
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return SafeParcelConstructors.create(zai.class, new Class<?>[]{int.class, zat.class}, versionCode, resolveAccountResponse);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zai[size];
    }
}
