/*
 * Rebuilds a zzbrx from a Parcel holding a sequence of tagged fields, reading until the end
 * position given by the object header. Fields 1, 2, 3 and 1000 fill k, s, j and version. Unknown
 * ids are skipped, and absent fields keep 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal._ads.zzbrx;

public final class RequestParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = ParcelReader.validateObjectHeader(parcel);
    int version = 0;
    int j = 0;
    String s = null;
    int k = 0;
    for (; parcel.dataPosition() < i;) {
      int l = parcel.readInt();
      // The char cast keeps the low 16 bits of the field header as the id.
      switch ((char) l) {
        case 1:
          k = ParcelReader.readInt(l, parcel);
          break;

        case 2:
          s = ParcelReader.createString(l, parcel);
          break;

        case 3:
          j = ParcelReader.readInt(l, parcel);
          break;

        case 1000:
          version = ParcelReader.readInt(l, parcel);
          break;

        default:
          ParcelReader.skipUnknownField(l, parcel);
          break;
      }
    }

    ParcelReader.ensureAtEnd(i, parcel);
    return new zzbrx(version, s, k, j);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzbrx[i];
  }
}
