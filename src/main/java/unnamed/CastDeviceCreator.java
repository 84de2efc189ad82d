/*
 * Rebuilds a CastDevice from a safe-parcelable Parcel. The object header gives the end position.
 * The loop then reads field headers until that position and dispatches on the field id, skipping
 * unknown ids so that extra fields still parse. Fields missing from the parcel keep their
 * defaults: null for the strings, list and byte array, 0 for the ints, and -1 for field 10. The
 * values are then passed to the CastDevice constructor through reflection.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    // Required by Parcelable.Creator; the new array's elements start as null.
    return new CastDevice[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field6 = null;
    String field11 = null;
    ArrayList images = null;
    String field12 = null;
    String field14 = null;
    byte[] field15 = null;
    String field16 = null;
    int field7 = 0;
    int field9 = 0;
    int field13 = 0;
    int field10 = -1;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits, which hold the field id. The reader calls still get
      // the full header so they can find the field's size.
      switch ((char) header) {
        case 2: {
          field2 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 3: {
          field3 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 4: {
          field4 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 5: {
          field5 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 6: {
          field6 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 7: {
          field7 = ParcelReader.readInt(header, parcel);
          continue;
        }
        case 8: {
          images = ParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
          continue;
        }
        case 9: {
          field9 = ParcelReader.readInt(header, parcel);
          continue;
        }
        case 10: {
          field10 = ParcelReader.readInt(header, parcel);
          continue;
        }
        case 11: {
          field11 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 12: {
          field12 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 13: {
          field13 = ParcelReader.readInt(header, parcel);
          continue;
        }
        case 14: {
          field14 = ParcelReader.createString(header, parcel);
          continue;
        }
        case 15: {
          field15 = ParcelReader.createByteArray(header, parcel);
          continue;
        }
        case 16: {
          field16 = ParcelReader.createString(header, parcel);
          continue;
        }
        default: {
          ParcelReader.skipUnknownField(header, parcel);
          continue;
        }
      }
    }

    // Confirms that reading finished exactly at the end offset taken from the object header.
    ParcelReader.ensureAtEnd(end, parcel);
    // The parameter types must match the constructor signature in order. The values follow field
    // ids 2 to 16, with field 8 as the image list, and the last two arguments are fixed as false
    // and null.
    return ReflectiveConstructors.newInstance(CastDevice.class, new Class<?>[] {String.class, String.class, String.class, String.class, String.class, int.class, java.util.List.class, int.class, int.class, String.class, String.class, int.class, String.class, byte[].class, String.class, boolean.class, com.google.android.gms.cast.internal.zzz.class},
            field2,
            field3,
            field4,
            field5,
            field6,
            field7,
            images,
            field9,
            field10,
            field11,
            field12,
            field13,
            field14,
            field15,
            field16, false, null);
  }
}
