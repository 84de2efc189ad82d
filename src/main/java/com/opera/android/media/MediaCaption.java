package com.opera.android.media;

/** The media player's captions (subtitles) menu. */
public final class MediaCaption {

    private MediaCaption() {
    }

    /** A caption track's option in the menu, shown by its title. */
    public static final class Text extends MediaMenu.Option {
        public Text(String title) {
            super(title);
        }
    }
}
