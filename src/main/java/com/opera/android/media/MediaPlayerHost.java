package com.opera.android.media;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** What the media player screen plays through. */
public final class MediaPlayerHost {

    private MediaPlayerHost() {
    }

    /** The screen's player, as far as its track choice goes: the selector it picks its tracks with. */
    public static final class Player {
        public final DefaultTrackSelector trackSelector;

        public Player(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
        }
    }
}
