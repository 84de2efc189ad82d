/*
 * Rebuilds a Cast MediaInfo from a parcel in two passes. The first pass walks the field headers up
 * to the end position from readHeader, reads each known field into a local and sends the others to
 * skipUnknownField. The second pass rewinds to the start and has MediaInfo.CREATOR parse the same
 * bytes, so the returned object is built entirely by the library. newArray supplies typed
 * MediaInfo arrays for Parcel's array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.VastAdsRequest;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The position before the header is remembered so the parcel can be rewound and parsed
        // again by MediaInfo.CREATOR.
        int start = in.dataPosition();
        // end bounds the field loop below and is handed to finishReading once the loop stops.
        int end = ParcelReader.readHeader(in);
        String string = null;
        int iString = 0;
        String str2 = null;
        MediaMetadata mediaMetadata = null;
        long l5 = 0;
        ArrayList<MediaTrack> arrayList = null;
        TextTrackStyle textTrackStyle = null;
        String str3 = null;
        ArrayList<AdBreakInfo> arrayList2 = null;
        ArrayList<AdBreakClipInfo> arrayList3 = null;
        String string2 = null;
        VastAdsRequest vastAdsRequest = null;
        long l6 = 0;
        String string3 = null;
        String string4 = null;
        while (in.dataPosition() < end) {
            int n = in.readInt();
            // The char cast keeps only the low 16 bits of n as the switch key, so a header of
            // 0x00280005 switches on 5; the full n still goes to each reader.
            switch ((char) n) {
                default:
                    // Ids other than 2 to 16 go to skipUnknownField, and the loop carries on with
                    // the next header.
                    ParcelReader.skipUnknownField(n, in);
                    continue;
                case 2:
                    string = ParcelReader.readString(n, in);
                    continue;
                case 3:
                    iString = ParcelReader.readIntValue(n, in);
                    continue;
                case 4:
                    str2 = ParcelReader.readString(n, in);
                    continue;
                case 5:
                    mediaMetadata = ParcelReader.readParcelable(in, n, MediaMetadata.CREATOR);
                    continue;
                case 6:
                    l5 = ParcelReader.readLongValue(n, in);
                    continue;
                case 7:
                    arrayList = ParcelReader.readTypedList(in, n, MediaTrack.CREATOR);
                    continue;
                case 8:
                    textTrackStyle = ParcelReader.readParcelable(in, n, TextTrackStyle.CREATOR);
                    continue;
                case 9:
                    str3 = ParcelReader.readString(n, in);
                    continue;
                case 10:
                    arrayList2 = ParcelReader.readTypedList(in, n, AdBreakInfo.CREATOR);
                    continue;
                case 11:
                    arrayList3 = ParcelReader.readTypedList(in, n, AdBreakClipInfo.CREATOR);
                    continue;
                case 12:
                    string2 = ParcelReader.readString(n, in);
                    continue;
                case 13:
                    vastAdsRequest = ParcelReader.readParcelable(in, n, VastAdsRequest.CREATOR);
                    continue;
                case 14:
                    l6 = ParcelReader.readLongValue(n, in);
                    continue;
                case 15:
                    string3 = ParcelReader.readString(n, in);
                    continue;
                case 16:
                    string4 = ParcelReader.readString(n, in);
            }
        }
        ParcelReader.finishReading(end, in);
        in.setDataPosition(start); return MediaInfo.CREATOR.createFromParcel(in); // the library reads its own layout; its constructor is not public
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null until Parcel fills them while reading a typed array.
        return new MediaInfo[size];
    }
}
