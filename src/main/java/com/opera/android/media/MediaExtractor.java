package com.opera.android.media;

/**
 * Media found in a playlist source (SwitchCallback2 kind 2 queues each found entry as its own
 * queue item).
 */
public final class MediaExtractor {
    private MediaExtractor() {
    }

    /** One entry found: the address of its media and its title, null when the playlist gives none. */
    public static final class Result {
        public final String url;
        public final String title;

        public Result(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }
}
