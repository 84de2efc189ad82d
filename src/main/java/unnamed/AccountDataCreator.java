/*
 * Rebuilds a zzw from a parcel in the length-prefixed field format. The header gives the end
 * position, each field header's id picks a reader, and unknown ids are skipped. The set of ids
 * actually read is passed with the values to zzw's constructor, which is found by reflection, so
 * the object can tell absent fields from fields that hold defaults. A read that stops anywhere but
 * the declared end throws instead of returning.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;

public final class AccountDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        // Fields that never appear keep the defaults below (0 or null), and hashSet holds only the
        // ids that were read. If an id repeats, its last value wins and the set still holds it
        // once.
        HashSet hashSet = new HashSet();
        int status = 0;
        String name = null;
        byte[] data = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) readInt) {
                case 1:
                    versionCode = ParcelUtils.readIntField(readInt, parcel);
                    hashSet.add(1);
                    break;
                case 2:
                    name = ParcelUtils.readStringField(readInt, parcel);
                    hashSet.add(2);
                    break;
                case 3:
                    status = ParcelUtils.readIntField(readInt, parcel);
                    hashSet.add(3);
                    break;
                case 4:
                    data = ParcelUtils.readBytesField(readInt, parcel);
                    hashSet.add(4);
                    break;
                case 5:
                    pendingIntent = ParcelUtils.readParcelableField(parcel, readInt, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    deviceMetaData = ParcelUtils.readParcelableField(parcel, readInt, DeviceMetaData.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    ParcelUtils.skipField(readInt, parcel);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end. Only an exact stop at end is
        // accepted, so a field reader that consumed more than the declared size is rejected here.
        if (parcel.dataPosition() == end) {
            return ReflectiveConstructors.newInstance(zzw.class, new Class<?>[] {java.util.Set.class, int.class, String.class, int.class, byte[].class, PendingIntent.class, DeviceMetaData.class}, hashSet, versionCode, name, status, data, pendingIntent, deviceMetaData);
        }
        throw new ParcelUtils.OverreadException(Iterators.buildMessage(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as zzw because createFromParcel builds zzw instances.
        return new zzw[size];
    }
}
