package unnamed;

import android.os.Handler;

/** An audio renderer's events. */
public final class AudioEvents {
    private AudioEvents() {
    }

    /** Hears an audio renderer's events. */
    public interface Listener {
        /** Playback has advanced to positionMillis. */
        void onPositionAdvanced(long positionMillis);
    }

    /** Hands a renderer's events to its listener on the listener's handler (DelayedSeekTask runs there). */
    public static final class Dispatcher {
        public final Handler handler;
        public final Listener listener;

        public Dispatcher(Handler handler, Listener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
