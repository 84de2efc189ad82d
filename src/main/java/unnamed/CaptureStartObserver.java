package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.util.Size;

import com.opera.android.browser.chromium.bitmap_generation.BitmapGenerator;

/**
 * Waits for a scroll capture's bitmap generator to be ready: the first frame's size gives the
 * capture bounds and its scroll offset the offset of the requested areas; a failed generator
 * (state 1 or 2) leaves empty bounds. onReady runs once, unless the capture was cancelled.
 */
public final class CaptureStartObserver implements BitmapGenerator.Observer {
    public final ScrollCaptureState state;
    public final CancellationSignal signal;
    public final Runnable onReady;
    public boolean done;

    public CaptureStartObserver(ScrollCaptureState state, CancellationSignal signal, Runnable onReady) {
        this.state = state;
        this.signal = signal;
        this.onReady = onReady;
    }

    @Override
    public final void onStateChanged(int generatorState) {
        if (generatorState == 1 || generatorState == 2) {
            finish(new Rect(), 0);
        }
    }

    @Override
    public final void onGeometryChanged(Size size, Point point) {
        onFrameReady(size, point);
    }

    /** The frame is ready; null size or offset means there is nothing to capture. */
    public final void onFrameReady(Size size, Point scrollOffset) {
        if (size == null || scrollOffset == null) {
            finish(new Rect(), 0);
            return;
        }
        finish(new Rect(0, 0, size.getWidth(), size.getHeight()), scrollOffset.y);
    }

    private void finish(Rect bounds, int offsetY) {
        if (done) {
            return;
        }
        done = true;
        state.captureBounds = bounds;
        state.offsetY = offsetY;
        if (!signal.isCanceled()) {
            onReady.run();
        }
    }
}
