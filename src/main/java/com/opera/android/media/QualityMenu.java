package com.opera.android.media;

/** The media player's menu of video qualities. */
public final class QualityMenu {

    private QualityMenu() {
    }

    /** A quality's option in the menu, labelled by its size ("1080p", "4K"). */
    public static final class Entry extends MediaMenu.Option {
        public Entry(String label) {
            super(label);
        }
    }
}
