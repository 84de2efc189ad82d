package com.opera.android.media;

import org.chromium.base.ObserverList;

/**
 * The playback side of a player fragment's media service (MediaPlayerFragment.mediaService): once
 * it follows the app's media session, each change of the session reaches its observers.
 */
public final class PlaybackController implements MediaSession2.PlaybackListener {
    public final ObserverList<MediaSession2.PlaybackListener> observers = new ObserverList<>();
    public MediaSession2 session;

    /** Follows the given session from now on, in place of any earlier one. */
    public final void follow(MediaSession2 session) {
        if (this.session == session) {
            return;
        }
        if (this.session != null) {
            this.session.listeners.removeObserver(this);
        }
        this.session = session;
        if (session != null) {
            session.listeners.addObserver(this);
        }
    }

    @Override
    public final void onPlaybackChanged() {
        for (MediaSession2.PlaybackListener observer : observers) {
            observer.onPlaybackChanged();
        }
    }

    @Override
    public final void onPlaybackStopped(MediaSession2.TrackItem track) {
        for (MediaSession2.PlaybackListener observer : observers) {
            observer.onPlaybackStopped(track);
        }
    }

    @Override
    public final void onTrackAdded(MediaSession2.TrackItem track) {
        for (MediaSession2.PlaybackListener observer : observers) {
            observer.onTrackAdded(track);
        }
    }

    @Override
    public final void onTrackRemoved(MediaSession2.TrackItem track) {
        for (MediaSession2.PlaybackListener observer : observers) {
            observer.onTrackRemoved(track);
        }
    }
}
