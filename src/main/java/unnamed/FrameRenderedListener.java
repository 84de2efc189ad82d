/*
 * Passes MediaCodec frame-rendered callbacks to a VideoCodecRenderer.FrameCallback. Below SDK 30,
 * the time is posted to the callback's handler. From SDK 30 on, the callback is handled inline,
 * and only if it is still the renderer's current one. In that case Long.MAX_VALUE marks output
 * ended, and any other time updates the format, reports size and first frame, and processes the
 * frame.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter owner;
    public final CodecBridge.FrameListener listenerInfo;

    public FrameRenderedListener(CodecAdapter codecAdapter, CodecBridge.FrameListener frameListener) {
        this.owner = codecAdapter;
        this.listenerInfo = frameListener;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        // getClass throws NullPointerException if the owner is null.
        this.owner.getClass();
        // The cast assumes the listener is a FrameCallback and throws otherwise.
        VideoCodecRenderer.FrameCallback callback = (VideoCodecRenderer.FrameCallback) this.listenerInfo;
        callback.getClass();
        if (Platform.SDK_INT < 30) {
            // the 64-bit time is posted as two ints
            callback.handler.sendMessageAtFrontOfQueue(Message.obtain(callback.handler, 0, (int) (j >> 32), (int) j));
            return;
        }
        VideoCodecRenderer renderer = callback.outer;
        // A callback replaced on the renderer is ignored, so late frames from an old codec are not
        // processed.
        if (callback == renderer.frameCallback) {
            // Long.MAX_VALUE is treated as the end-of-output marker rather than as a frame time.
            if (j == Long.MAX_VALUE) {
                renderer.outputEnded = true;
                return;
            }
            try {
                renderer.updateFormatForTime(j);
                renderer.notifyVideoSize();
                renderer.counters.getClass();
                renderer.notifyFirstFrame();
                renderer.onFrameProcessed(j);
            } catch (RendererError e) {
                // The error is stored in pendingError rather than thrown out of the listener.
                renderer.pendingError = e;
            }
        }
    }
}
