package com.opera.android.media;

/** A menu of the media player (tracks, quality): a list of labelled options, one of them chosen. */
public final class MediaMenu {

    private MediaMenu() {
    }

    /** One option of a media menu, shown by its label. */
    public static class Option {
        public final String label;

        public Option(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
