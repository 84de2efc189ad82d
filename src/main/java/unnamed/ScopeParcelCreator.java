package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopeParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Here i is the end position of this object, and reading stops there.
    int i = ParcelReader.readHeader(parcel);
    int i2 = 0;
    Scope[] scopeArr = null;
    int i3 = 0;
    int i4 = 0;
    while (parcel.dataPosition() < i) {
      int i5 = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch ((char) i5) {
        case 1:
          i2 = ParcelReader.readInt(i5, parcel);
          continue;
        case 2:
          i3 = ParcelReader.readInt(i5, parcel);
          continue;
        case 3:
          i4 = ParcelReader.readInt(i5, parcel);
          continue;
        case 4:
          scopeArr = ParcelReader.createTypedArray(parcel, i5, Scope.CREATOR);
          continue;
        // Unknown field ids are skipped, so extra fields do not stop the read.
        default:
          ParcelReader.skipUnknownField(i5, parcel);
          continue;
      }
    }
    ParcelReader.ensureAtEnd(i, parcel);
    // Fields missing from the parcel keep their defaults: 0 for the ints and null for the scopes.
    return SafeParcelConstructors.create(zax.class, new Class<?>[]{int.class, int.class, int.class, Scope[].class}, i2, i3, i4, scopeArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zax[i];
  }
}
