/*
 * Listener for media playback events; every method has an empty default, so an implementer
 * overrides only the events it cares about. The nested ListenerHolder stores a listener together
 * with a Handler.
 */
package unnamed;

import android.os.Handler;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Listener of media logic events.
 */
public interface MediaEventListener {

  /**
   * Events left unoverridden are ignored silently.
   */
  default void onDecoderInitialized(long timestamp, long duration, String decoderName) {
  }

  default void onAudioSinkUnderrun(int count, long time) {
  }

  default void onError(Exception error) {
  }

  default void onDecoderReleased(String reason) {
  }

  default void onDroppedFrames(int count, long time) {
  }

  default void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation reuseInfo) {
  }

  default void onVideoEnabled(DecoderCounters stats) {
  }

  default void onVideoDisabled(DecoderCounters stats) {
  }

  default void onVideoSizeChanged(VideoTransform transform) {
  }

  default void onRenderedFirstFrame(long time, Object output) {
  }

  /**
   * Stores only two final references, a Handler and the listener; nothing in this class posts to
   * the handler.
   */
  final class ListenerHolder {

    public final Handler handler;
    public final MediaEventListener listener;

    public ListenerHolder(Handler handler, MediaEventListener listener) {
      this.handler = handler;
      this.listener = listener;
    }

  }

}
