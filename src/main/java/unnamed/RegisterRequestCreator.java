package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;

public final class RegisterRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        String appId = null;
        byte[] requestData = null;
        String clientDataHash = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            switch ((char) field) {
                case '\u0001':
                    version = ParcelReader.readInt(field, parcel);
                    break;
                case '\u0002':
                    appId = ParcelReader.readString(field, parcel);
                    break;
                case '\u0003':
                    requestData = ParcelReader.readByteArray(field, parcel);
                    break;
                case '\u0004':
                    clientDataHash = ParcelReader.readString(field, parcel);
                    break;
                default:
                    ParcelReader.skipField(field, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The library's public constructor: field 2 is the protocol version, 3 the challenge, 4
        // the app id; field 1 (the parcel's version code) is not kept.
        try {
            return new RegisterRequest(ProtocolVersion.fromString(appId), requestData, clientDataHash);
        } catch (ProtocolVersion.UnsupportedProtocolException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new RegisterRequest[size];
    }
}
