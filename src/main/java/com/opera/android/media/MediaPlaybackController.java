package com.opera.android.media;

import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * A media playback's end: once released (its ReleaseTask runs, DeferredTaskRunner kind 19) it is
 * finished and its callbacks get the session it played in.
 */
public class MediaPlaybackController {
    public boolean finished;
    public MediaSession2 session;
    public final Callbacks callbacks = new Callbacks();

    /** The callbacks told of the session when playback ends. */
    public static final class Callbacks {
        public final ArrayList<Callback<MediaSession2>> list = new ArrayList<>();

        public void add(Callback<MediaSession2> callback) {
            list.add(callback);
        }

        public void remove(Callback<MediaSession2> callback) {
            list.remove(callback);
        }

        public void dispatch(MediaSession2 session) {
            for (Callback<MediaSession2> callback : new ArrayList<>(list)) {
                callback.onResult(session);
            }
        }
    }

    /** The release of one controller, posted to run later. */
    public static final class ReleaseTask {
        public final MediaPlaybackController owner;

        public ReleaseTask(MediaPlaybackController owner) {
            this.owner = owner;
        }
    }
}
