/*
 * Reads a parcel for a type with no fields of its own. Every tagged field up to the header's end
 * is skipped, the end position is checked, and a new empty zzal is returned. newArray gives a
 * typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzal;

public final class ZzalParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < end) {
      // Each field is skipped by its own header, so data of any length is passed over.
      ParcelReader.skip(parcel.readInt(), parcel);
    }
    ParcelReader.checkEnd(end, parcel);
    return new zzal();
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzal[size];
  }
}
