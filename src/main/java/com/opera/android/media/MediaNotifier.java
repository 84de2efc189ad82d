package com.opera.android.media;

import android.media.MediaMetadata;

/**
 * A media listener that is told the new metadata of a source (ActionAdapter2 kind 2,
 * DelegatingCallback4 kind 1 hand it the source and its metadata).
 */
public interface MediaNotifier extends MediaObserver.Listener {
    void onMetadataChanged(MediaSource source, MediaMetadata metadata);
}
