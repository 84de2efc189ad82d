/*
 * Declares optional audio playback callbacks, each with an empty default so implementers override
 * only the events they need. These include sink and decoder errors, decoder setup and release,
 * format changes, position updates and the skip-silence toggle. The nested EventDispatcher pairs a
 * listener with the Handler whose thread should receive events, and posts work to that thread
 * instead of calling the listener directly.
 */
package unnamed;

import android.os.Handler;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioEventListener {
    default void onAudioSinkError(Exception error) {
    }

    default void onAudioPositionDrift(int size, long durationMs, long elapsedMs) {
    }

    default void onAudioDecoderReleased(DecoderCounters stats) {
    }

    default void onAudioDecoderName(String name) {
    }

    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation reuseInfo) {
    }

    default void onAudioDecoderError(Exception error) {
    }

    default void onAudioPositionAdvanced(long positionUs) {
    }

    default void onAudioDecoderInitialized(long timestampMs, long durationMs, String decoderName) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    default void onAudioDisabled(DecoderCounters stats) {
    }

    public static final class EventDispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        /**
         * Either argument may be null; a null handler makes dispatchEvent post nothing.
         */
        public EventDispatcher(Handler handler, AudioEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        /**
         * Posts a runnable carrying this dispatcher and the counters to the handler's queue, so it
         * runs later on the handler's thread, not on the caller's.
         */
        public final void dispatchEvent(DecoderCounters stats) {
            synchronized (stats) {
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new ActionRunnable2(this, 3, stats));
            }
        }
    }
}
