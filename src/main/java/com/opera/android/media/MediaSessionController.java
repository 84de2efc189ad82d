package com.opera.android.media;

import unnamed.MediaDescription;
import unnamed.MediaDetails;

/** The media session's controller types (the session itself is unnamed.MediaSessionController). */
public final class MediaSessionController {
    private MediaSessionController() {
    }

    /** Fills a description's metadata from the details of what plays (ChangeDispatcher: the authors). */
    public interface MetadataFiller {
        void fillMetadata(MediaDescription.Builder builder, MediaDetails details);
    }
}
