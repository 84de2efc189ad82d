/*
 * Captures one rectangle of a composited page into a Bitmap and reports progress as integer
 * states. capture computes the generator's scale once, then passes the area, the scale and two
 * callbacks to the native compositor. setState records each state. When captureCallback is set, it
 * ignores state 6. For state 3 with a bitmap present, it draws that bitmap onto a Surface and
 * returns the shifted rect; for any other outcome it returns an empty Rect.
 */
package unnamed;

import J.N;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;

import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.bitmap_generation.BitmapGenerator;

import org.chromium.base.Callback;
import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;

public final class BitmapCapture {
    public final Callback<Integer> resultCallback;
    public final BitmapGenerator generator;
    public final Rect area;
    /**
     * States seen here: 2 when there is no generator, 6 set as capture starts, and 3 treated by
     * setState as a finished capture.
     */
    public int state;
    public Bitmap bitmap;
    public CaptureCallback captureCallback;

    public interface CaptureCallback {
    }

    public BitmapCapture(BitmapGenerator bitmapGenerator, Rect rect, CaptureStatusCallback statusCallback) {
        this.area = rect;
        this.generator = bitmapGenerator;
        this.resultCallback = statusCallback;
    }

    public final void capture() {
        if (this.generator == null) {
            setState(2);
            return;
        }
        setState(6);
        DispatchRunnable5 dispatchRunnable5 = new DispatchRunnable5(this, 11);
        CaptureResultCallback captureResultCallback = new CaptureResultCallback(this, 0);
        final BitmapGenerator generator = this.generator;
        // A scale of 0 means it has not been computed yet. For example, content 2160 px wide in a
        // container 1080 wide gives 2.0. The value stays 1.0 when the web contents are destroyed
        // or the container width is 0, which avoids dividing by zero.
        if (generator.scale == 0.0f) {
            ContentViewInfo viewInfo = generator.source;
            WebContentsWrapper wrapper = viewInfo.wrapper;
            float scale = 1.0f;
            if (!wrapper.isDestroyed() && viewInfo.container.getWidth() != 0) {
                RenderCoordinatesImpl viewport = ((WebContentsImpl) wrapper.getWebContents()).h;
                scale = ((float) (int) Math.ceil(viewport.toPixels(viewport.contentWidth))) / viewInfo.container.getWidth();
            }
            generator.scale = scale;
        }
        PaintPreviewPlayer paintPreviewPlayer = generator.player;
        float scale = generator.scale;
        long nativeHandle = paintPreviewPlayer.compositorDelegate.nativeHandle;
        // With no native compositor the method returns early, and state stays at 6.
        if (nativeHandle == 0) {
            return;
        }
        Rect rect = this.area;
        N.MiIDqW7F(nativeHandle, null, captureResultCallback, dispatchRunnable5, scale, rect.left, rect.top, rect.width(), rect.height());
    }

    public final void setState(int i) {
        this.state = i;
        CaptureCallback captureCallback = this.captureCallback;
        if (captureCallback != null) {
            // The casts require captureCallback to be a LiveScoreFactory whose fields hold the
            // capturer, this capture, the result callback, the target rect and the Surface.
            // Anything else throws ClassCastException.
            LiveScoreFactory liveScoreFactory = (LiveScoreFactory) captureCallback;
            ScrollCaptureState surfaceCapturer = (ScrollCaptureState) liveScoreFactory.repository;
            BitmapCapture bitmapCapture = (BitmapCapture) liveScoreFactory.scoreSource;
            Callback callback = (Callback) liveScoreFactory.clock;
            Rect rect = (Rect) liveScoreFactory.settings;
            Surface surface = (Surface) liveScoreFactory.cache;
            surfaceCapturer.getClass();
            if (i == 6) {
                return;
            }
            Bitmap bitmap = bitmapCapture.bitmap;
            if (i != 3 || bitmap == null) {
                callback.onResult(new Rect());
                return;
            }
            // The surface area starts at the origin with the rect's size. It is filled white (-1
            // is 0xFFFFFFFF), then the bitmap is scaled to fill it.
            Rect bounds = new Rect(0, 0, rect.width(), rect.height());
            Canvas lockCanvas = surface.lockCanvas(bounds);
            lockCanvas.drawColor(-1);
            lockCanvas.drawBitmap(bitmap, (Rect) null, bounds, (Paint) null);
            surface.unlockCanvasAndPost(lockCanvas);
            // Shifts the caller's rect in place by the capturer's offsetY before reporting it. For
            // example, top 500 with offsetY 200 reports top 300.
            rect.offset(0, -surfaceCapturer.offsetY);
            callback.onResult(rect);
        }
    }
}
