package com.opera.android.media;

/**
 * Follows a player fragment's playback while the full-screen player activity has the video
 * (ClickHandler kind 8): once that activity's track (type 5) leaves the session, the fragment
 * plays inline again and the transition stops following.
 */
public final class FullscreenTransition implements MediaSession2.PlaybackListener {
    /** The track type the full-screen player activity adds to the session. */
    public static final int FULLSCREEN_TRACK = 5;

    public final MediaPlayerFragment fragment;
    public final PlaybackController controller;

    public FullscreenTransition(MediaPlayerFragment fragment, PlaybackController controller) {
        this.fragment = fragment;
        this.controller = controller;
        if (fragment.playbackController != null) {
            controller.follow(fragment.playbackController.session);
        }
    }

    @Override
    public final void onTrackRemoved(MediaSession2.TrackItem track) {
        if (track.type != FULLSCREEN_TRACK) {
            return;
        }
        fragment.showInline = true;
        controller.observers.removeObserver(this);
    }
}
