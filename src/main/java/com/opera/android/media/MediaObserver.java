package com.opera.android.media;

/** Watches a media source's session; its listeners hear of the source's changes (ActionAdapter2 kind 2). */
public final class MediaObserver {
    private MediaObserver() {
    }

    /** A listener of a media source's changes; MediaNotifier is the one that takes metadata. */
    public interface Listener {
    }
}
