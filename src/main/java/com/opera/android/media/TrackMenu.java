package com.opera.android.media;

/** The media player's menu of tracks (audio, subtitles) to play. */
public final class TrackMenu {

    private TrackMenu() {
    }

    /** A track's option in the menu: its name, channels and bitrate as one label. */
    public static final class Entry extends MediaMenu.Option {
        public Entry(String label) {
            super(label);
        }
    }
}
