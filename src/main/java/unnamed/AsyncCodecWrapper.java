/*
 * Pairs a MediaCodec with a HandlerThread and a handler, along with a condition latch and an error
 * slot, and offers a blocking flush. PendingInput records, crypto info included, are kept in one
 * static pool shared by every wrapper. flushSync works only once started is true and handler is
 * assigned. It clears queued handler messages, closes the latch under its monitor, posts message
 * 2, then waits on that monitor until open is true again.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecWrapper {
  /**
   * Parameters of a queued input buffer; instances are pooled in {@link #infoPool}.
   */
  public static final class PendingInput {

    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
  }

  public final MediaCodec codec;
  public android.os.Handler handler;
  public static final ArrayDeque<PendingInput> infoPool = new ArrayDeque<>();
  public static final Object infoPoolLock = new Object();
  public final ConditionLatch condition;
  public final AtomicReference<RuntimeException> pendingError;

  public final HandlerThread handlerThread;
  public boolean started;

  public AsyncCodecWrapper(MediaCodec codec, HandlerThread thread) {
    condition = new ConditionLatch();
    this.codec = codec;
    // The handler is not created here; it must be assigned before flushSync runs with started
    // true.
    this.handlerThread = thread;
    pendingError = new AtomicReference<>();
  }

  // Drops pending work, then blocks until the handler thread has handled message 2.
  public void flushSync() {
    // When started is false nothing is flushed and the method returns at once.
    if (started) {
      try {
        handler.removeCallbacksAndMessages(null);
        synchronized (condition) {
          // Closing the latch before posting means the wait below cannot be ended by an opening
          // left over from an earlier flush.
          condition.open = false;
        }
        handler.obtainMessage(/* what= */ 2).sendToTarget();
        synchronized (condition) {
          while (!condition.open) condition.wait();
        }
      } catch (InterruptedException e) {
        // Restores the interrupt flag before turning the interruption into an unchecked exception.
        Thread.currentThread().interrupt();
        throw new IllegalStateException(e);
      }
    }
  }

}
