/*
 * Guava Supplier that makes a new, unstarted HandlerThread on each call, named by
 * StringConcat.prefixed from the index and the MediaCodecAsyncAdapter prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements com.google.common.base.Supplier {
    public final int index;

    public HandlerThreadFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        return new HandlerThread(StringConcat.prefixed(index, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
