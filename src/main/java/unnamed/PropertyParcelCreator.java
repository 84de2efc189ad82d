/*
 * Reads a zzq from a Parcel field by field. ParcelReader.readHeader gives the end offset, then
 * each loop step reads an int header whose low 16 bits select the field and reads that field's
 * value into a local. Ids without a case are skipped, and fields missing from the parcel keep the
 * defaults set below. ensureAtEnd checks the position against the end offset, and then the 24
 * values go to the zzq constructor in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._measurement.internal.zzq;

import java.util.ArrayList;

public final class PropertyParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelReader.readHeader(p);
        String packageName = null;
        String appVersion = null;
        String propertyName = null;
        String oldValue = null;
        String propertyValue = null;
        String propertyDefault = null;
        String packageNameCopy = null;
        // Unlike the other strings, these two default to empty strings rather than null when their
        // fields are absent.
        String appId = "";
        String sourceEventName = "";
        Boolean propertyBoolean = null;
        ArrayList<String> propertyStringList = null;
        String propertyString = null;
        String expressionEnglish = null;
        long j = 0, g = 0, h = 0, l = 0, m = 0;
        // preserveState and preserveHidden default to true, and every other boolean defaults to
        // false.
        boolean preserveState = true, preserveProperty = false;
        boolean preserveHidden = true;
        int preserveHierarchy = 0;
        boolean triggeredPersistent = false;
        // When field 11 is absent, this stays at Integer.MIN_VALUE widened to long rather than 0.
        long currentTime = -2147483648;
        // Each ParcelReader call advances the position past its field, which is what moves this
        // loop toward the end offset.
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The char cast keeps only the low 16 bits as the field id; for example, a header of
            // 0x00040002 selects field 2.
            switch ((char) header) {
                case 2:
                    packageName = ParcelReader.readString(header, p);
                    break;
                case 3:
                    appVersion = ParcelReader.readString(header, p);
                    break;
                case 4:
                    propertyName = ParcelReader.readString(header, p);
                    break;
                case 5:
                    oldValue = ParcelReader.readString(header, p);
                    break;
                case 6:
                    j = ParcelReader.readLong(header, p);
                    break;

                case 7:
                    g = ParcelReader.readLong(header, p);
                    break;
                // The escape cases are ids 8, 9, 10, 12 and 13.
                case '\b':
                    propertyValue = ParcelReader.readString(header, p);
                    break;
                case '\t':
                    preserveState = ParcelReader.readBoolean(header, p);
                    break;
                case '\n':
                    preserveProperty = ParcelReader.readBoolean(header, p);
                    break;
                case 11:
                    currentTime = ParcelReader.readLong(header, p);
                    break;
                case '\f':
                    propertyDefault = ParcelReader.readString(header, p);
                    break;
                case '\r':
                    h = ParcelReader.readLong(header, p);
                    break;
                case 14:
                    l = ParcelReader.readLong(header, p);
                    break;
                case 15:
                    preserveHierarchy = ParcelReader.readInt(header, p);
                    break;
                case 16:
                    preserveHidden = ParcelReader.readBoolean(header, p);
                    break;
                // Ids 1, 17 and 20 have no case, so they are skipped like unknown ids.
                case 18:
                    triggeredPersistent = ParcelReader.readBoolean(header, p);
                    break;
                case 19:
                    packageNameCopy = ParcelReader.readString(header, p);
                    break;
                case 21:
                    // Read as a Boolean object, so the value stays null when the field is absent.
                    propertyBoolean = ParcelReader.readBooleanObject(header, p);
                    break;
                case 22:
                    m = ParcelReader.readLong(header, p);
                    break;
                case 23:
                    propertyStringList = ParcelReader.readStringList(header, p);
                    break;
                case 24:
                    propertyString = ParcelReader.readString(header, p);
                    break;
                case 25:
                    appId = ParcelReader.readString(header, p);
                    break;
                case 26:
                    sourceEventName = ParcelReader.readString(header, p);
                    break;
                case 27:
                    expressionEnglish = ParcelReader.readString(header, p);
                    break;
                default:
                    ParcelReader.skip(header, p);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, p);
        return new zzq(packageName, appVersion, propertyName, oldValue, j, g, propertyValue, preserveState, preserveProperty, currentTime, propertyDefault, h, l, preserveHierarchy, preserveHidden,
                triggeredPersistent, packageNameCopy, propertyBoolean, m, propertyStringList, propertyString, appId, sourceEventName, expressionEnglish);
    }

    /**
     * Gives Parcel a typed zzq array of the requested length for reading arrays of this type.
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
