/*
 * Rebuilds a Cast MediaError from a parcel by reading tagged fields until the end position given
 * by the header, skipping any tag it does not know. The JSON extra arrives as a string and is
 * parsed only after the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is an absolute parcel position, which the loop compares with
        // dataPosition to know when the object's fields end.
        int end = ParcelReader.readHeader(parcel);
        Integer code = null;
        String text = null;
        String detail = null;
        String json = null;
        // Absent fields keep these defaults: null for the objects and 0 for the id.
        long id = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which hold the field tag;
            // the whole header is still handed to each read.
            switch ((char) header) {
                case 2:
                    text = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    id = ParcelReader.readLong(header, parcel);
                    break;
                case 4:
                    code = ParcelReader.readInteger(header, parcel);
                    break;
                case 5:
                    detail = ParcelReader.readString(header, parcel);
                    break;
                case 6:
                    json = ParcelReader.readString(header, parcel);
                    break;
                default:
                    // Unknown tags are skipped, not rejected, so a parcel with extra fields still
                    // loads.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        Pattern pattern = MediaPatterns.pattern;
        JSONObject jSONObject = null;
        if (json != null) {
            // Malformed JSON is dropped and leaves the extra null instead of failing the whole
            // read.
            try {
                jSONObject = new JSONObject(json);
            } catch (JSONException unused) {
            }
        }
        return new MediaError(text, id, code, detail, jSONObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaError[size];
    }
}
