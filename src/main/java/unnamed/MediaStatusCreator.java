/*
 * Rebuilds a Cast MediaStatus from a parcel in the safe-parcelable layout. A header gives the end
 * offset, and then each field starts with a header int; its low 16 bits select the field, which is
 * read with the ParcelReader helper for its type. Fields may arrive in any order. Absent fields
 * keep their defaults of 0, 0.0, false or null, and unrecognised ids are skipped. newArray
 * supplies typed arrays for Parcelable array handling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.VideoInfo;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned value is the position where this object's data ends, and the loop below reads
      // until dataPosition reaches it.
      int end = ParcelReader.readHeader(parcel);
      long mediaSessionId = 0L;
      long streamPosition = 0L;
      long supportedMediaCommands = 0L;
      int currentItemId = 0;
      int playerState = 0;
      int idleReason = 0;
      boolean muted = false;
      long[] activeTrackIds = null;
      int loadingItemId = 0;
      int preloadedItemId = 0;
      int repeatMode = 0;
      MediaInfo mediaInfo = null;
      String customData = null;
      ArrayList queueItems = null;
      boolean playingAd = false;
      AdBreakStatus adBreakStatus = null;
      VideoInfo videoInfo = null;
      MediaLiveSeekableRange liveSeekableRange = null;
      MediaQueueData queueData = null;
      double playbackRate = 0.0D;
      double volume = 0.0D;

      while(parcel.dataPosition() < end) {
         // Each ParcelReader call receives the full header, not just the field id.
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits. Example: header 0x00080003 becomes 3, so the field
         // is read as mediaSessionId. Id 1 has no case and goes to the default branch.
         switch((char)header) {
         case 2:
            mediaInfo = ParcelReader.readParcelable(parcel, header, MediaInfo.CREATOR);
            break;
         case 3:
            mediaSessionId = ParcelReader.readLong(header, parcel);
            break;
         case 4:
            currentItemId = ParcelReader.readInt(header, parcel);
            break;
         case 5:
            playbackRate = ParcelReader.readDouble(header, parcel);
            break;
         case 6:
            playerState = ParcelReader.readInt(header, parcel);
            break;
         case 7:
            idleReason = ParcelReader.readInt(header, parcel);
            break;
         case 8:
            streamPosition = ParcelReader.readLong(header, parcel);
            break;
         case 9:
            supportedMediaCommands = ParcelReader.readLong(header, parcel);
            break;
         case 10:
            volume = ParcelReader.readDouble(header, parcel);
            break;
         case 11:
            muted = ParcelReader.readBoolean(header, parcel);
            break;
         case 12:
            activeTrackIds = ParcelReader.readLongArray(header, parcel);
            break;
         case 13:
            loadingItemId = ParcelReader.readInt(header, parcel);
            break;
         case 14:
            preloadedItemId = ParcelReader.readInt(header, parcel);
            break;
         case 15:
            customData = ParcelReader.readString(header, parcel);
            break;
         case 16:
            repeatMode = ParcelReader.readInt(header, parcel);
            break;
         case 17:
            queueItems = ParcelReader.readTypedList(parcel, header, MediaQueueItem.CREATOR);
            break;
         case 18:
            playingAd = ParcelReader.readBoolean(header, parcel);
            break;
         case 19:
            adBreakStatus = ParcelReader.readParcelable(parcel, header, AdBreakStatus.CREATOR);
            break;
         case 20:
            videoInfo = ParcelReader.readParcelable(parcel, header, VideoInfo.CREATOR);
            break;
         case 21:
            liveSeekableRange = ParcelReader.readParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
            break;
         case 22:
            queueData = ParcelReader.readParcelable(parcel, header, MediaQueueData.CREATOR);
            break;
         default:
            // Steps over fields this reader does not know, instead of misreading their bytes as
            // the next header.
            ParcelReader.skipUnknownField(header, parcel);
         }
      }

      // Completes the object read with the end offset obtained from readHeader.
      ParcelReader.finishHeader(end, parcel);
      // The arguments are passed in field-id order from 2 through 22, so a new field's position in
      // the call follows from its id.
      return new MediaStatus(mediaInfo, mediaSessionId, currentItemId, playbackRate, playerState, idleReason, streamPosition, supportedMediaCommands, volume, muted, activeTrackIds, loadingItemId, preloadedItemId, customData, repeatMode, queueItems, playingAd, adBreakStatus, videoInfo, liveSeekableRange, queueData);
   }

   @Override
   public final Object[] newArray(int size) {
      // The array holds size null entries for the caller to fill.
      return new MediaStatus[size];
   }
}
