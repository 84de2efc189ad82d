/*
 * Rebuilds a zax object from a parcel by reading tagged fields up to this object's end position.
 * It then calls the zax constructor reflectively with three ints and a Scope array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopeParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Here end is the end position of this object, and reading stops there.
    int end = ParcelReader.readHeader(parcel);
    // Fields absent from the parcel keep these defaults: zero for the ints and null for the
    // scopes.
    int i2 = 0;
    Scope[] scopes = null;
    int i3 = 0;
    int i4 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch ((char) header) {
        case 1:
          i2 = ParcelReader.readInt(header, parcel);
          continue;
        case 2:
          i3 = ParcelReader.readInt(header, parcel);
          continue;
        case 3:
          i4 = ParcelReader.readInt(header, parcel);
          continue;
        case 4:
          scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
          continue;
        default:
          // Unknown field ids are skipped over, so extra fields do not stop the read.
          ParcelReader.skipUnknownField(header, parcel);
          continue;
      }
    }
    ParcelReader.ensureAtEnd(end, parcel);
    return SafeParcelConstructors.create(zax.class, new Class<?>[]{int.class, int.class, int.class, Scope[].class}, i2, i3, i4, scopes);
  }

  @Override
  public final Object[] newArray(int size) {
    // The array is typed as zax[] to match the objects that createFromParcel builds.
    return new zax[size];
  }
}
