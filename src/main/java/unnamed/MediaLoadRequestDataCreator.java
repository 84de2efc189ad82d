/*
 * A Parcelable creator for the Cast library's MediaLoadRequestData. It walks the parcel's tagged
 * fields, stores each known field number in a local, skips unknown ones and checks that the walk
 * ended at the object's end. It then parses the field 8 string as JSON. Finally it rewinds the
 * parcel and has the library's own creator build the returned object from the same bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaLoadRequestDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Recorded so the parcel can be rewound before delegating.
        int start = parcel.dataPosition();
        MediaInfo mediaInfo = null;
        String customDataJson = null;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        long[] longArray = null;
        MediaQueueData mediaQueueData = null;
        Boolean booleanValue = null;
        long firstLong = 0;
        long secondLong = 0;
        double doubleValue = 0.0d;
        int end = ParcelFieldReader.readObjectEnd(parcel);
        // Fields are read until the position reaches the end reported for this object.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field number. The full header is still
            // passed to each reader call.
            switch ((char) header) {
                case 2:
                    mediaInfo = ParcelFieldReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    mediaQueueData = ParcelFieldReader.readParcelable(parcel, header, MediaQueueData.CREATOR);
                    break;
                case 4:
                    booleanValue = ParcelFieldReader.readBooleanObject(header, parcel);
                    break;
                case 5:
                    firstLong = ParcelFieldReader.readLong(header, parcel);
                    break;
                case 6:
                    doubleValue = ParcelFieldReader.readDouble(header, parcel);
                    break;
                case 7:
                    longArray = ParcelFieldReader.readLongArray(header, parcel);
                    break;
                case 8:
                    customDataJson = ParcelFieldReader.readString(header, parcel);
                    break;
                case 9:
                    firstString = ParcelFieldReader.readString(header, parcel);
                    break;
                case 10:
                    secondString = ParcelFieldReader.readString(header, parcel);
                    break;
                case 11:
                    thirdString = ParcelFieldReader.readString(header, parcel);
                    break;
                case 12:
                    fourthString = ParcelFieldReader.readString(header, parcel);
                    break;
                case 13:
                    secondLong = ParcelFieldReader.readLong(header, parcel);
                    break;
                default:
                    // Field numbers not listed here are skipped, so extra fields do not stop the
                    // walk.
                    ParcelFieldReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelFieldReader.checkEnd(end, parcel);
        // Reads static state so that these classes are initialized before the request is built.
        Object requestDataField = MediaLoadRequestData.CREATOR;
        Pattern jsonPattern = MediaPatterns.pattern;
        JSONObject customData;
        // A missing string and a string that fails to parse both give null, not an exception.
        if (customDataJson != null) {
            try {
                customData = new JSONObject(customDataJson);
            } catch (JSONException e) {
                customData = null;
            }
        } else {
            customData = null;
        }
        // The loop has moved the position to end, so rewinding to start lets the library creator
        // read the object from its header again.
        parcel.setDataPosition(start); return MediaLoadRequestData.CREATOR.createFromParcel(parcel); // the library reads its own layout; its constructor is not public
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Creates an array of the given size with every slot null.
        return new MediaLoadRequestData[size];
    }
}
