/*
 * Rebuilds a zaa from a Parcel by reading tagged fields up to the end position given by the
 * header. Fields 1 and 2 are ints, field 3 is an Intent, and unknown fields are skipped.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class SignInResponseCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelUtils.readHeader(parcel);
    int i = 0;
    Intent intent = null;
    int code = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // Casting to char keeps the low 16 bits, which hold the field id.
      switch ((char) readHeader) {
        case 1:
          i = ParcelUtils.readInt(readHeader, parcel);
          break;
        case 2:
          code = ParcelUtils.readInt(readHeader, parcel);
          break;
        case 3:
          intent = ParcelUtils.createParcelable(parcel, readHeader, Intent.CREATOR);
          break;
        default:
          ParcelUtils.skipUnknownField(readHeader, parcel);
          break;
      }
    }
    ParcelUtils.finishHeader(validateObjectHeader, parcel);
    // Fields absent from the parcel keep their defaults of 0, 0 and null.
    return SafeParcelConstructors.create(zaa.class, new Class<?>[]{int.class, int.class, Intent.class}, i, code, intent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zaa[i];
  }
}
