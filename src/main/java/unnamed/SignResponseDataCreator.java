package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.SignResponseData;

public final class SignResponseDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int x = ParcelReader.validateObjectHeader(parcel);
    byte[] keyHandle = null;
    String clientData = null;
    byte[] signatureData = null;
    byte[] applicationParameters = null;

    while (parcel.dataPosition() < x) {
      int read = parcel.readInt();
      switch ((char) read) {
        case '\u0002':
          keyHandle = ParcelReader.createByteArray(read, parcel);
          break;
        case '\u0003':
          clientData = ParcelReader.createString(read, parcel);
          break;
        case '\u0004':
          signatureData = ParcelReader.createByteArray(read, parcel);
          break;
        case '\u0005':
          applicationParameters = ParcelReader.createByteArray(read, parcel);
          break;
        default:
          ParcelReader.skipUnknownField(read, parcel);
      }
    }

    ParcelReader.ensureAtEnd(x, parcel);
    return new SignResponseData(keyHandle, clientData, signatureData, applicationParameters);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignResponseData[i];
  }
}
