package com.opera.android.media;

import com.google.android.exoplayer2.MediaMetadata;

import unnamed.MediaItemInfo;

/**
 * The media playback notification. Its DescriptionAdapter fills the notification's metadata from
 * an item's info (AddressListObserver.fillDescription sets the subtitle to the artist).
 */
public class MediaNotificationController {
    /** Fills the notification's description of an item. */
    public interface DescriptionAdapter {
        void fillDescription(MediaMetadata.Builder builder, MediaItemInfo info);
    }
}
