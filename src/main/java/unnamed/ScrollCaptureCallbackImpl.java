/*
 * Supports the platform's scroll capture for browser content through one ScrollCaptureState.
 * Search reports the full content size in pixels and records the page scale. Start builds a bitmap
 * generator and observes it. Each image request shifts the requested rect by the state's vertical
 * offset, clips it to the capture bounds, then captures it or queues it depending on the generator
 * state. End destroys the generator and resets the bounds, offset and scale.
 */
package unnamed;

import J.N;

import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureSession;
import android.view.Surface;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.bitmap_generation.BitmapGenerator;

import java.util.function.Consumer;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class ScrollCaptureCallbackImpl implements ScrollCaptureCallback {
    public final ScrollCaptureState state;

    public ScrollCaptureCallbackImpl(ScrollCaptureState.Controller controller) {
        this.state = new ScrollCaptureState(controller);
    }

    @Override
    public void onScrollCaptureStart(ScrollCaptureSession session, CancellationSignal signal, Runnable onReady) {
        ScrollCaptureState s = state;
        ChromiumContent content = s.content;
        // Throws NullPointerException if the controller is null, before any generator is built.
        s.controller.getClass();

        s.generator = new BitmapGenerator(content.getCaptureSource(), content);
        CaptureStartObserver observer = new CaptureStartObserver(s, signal, onReady);
        s.generator.observers.addObserver(observer);
        // The observer is given the current state immediately. If the generator is already in
        // state 4, the state in which image requests capture at once, it also gets the last
        // frame's bounds and scale, or nulls when there is no frame.
        observer.onStateChanged(s.generator.state);
        if (s.generator.state == 4) {
            FrameInfo frame = s.generator.frameSource.lastFrame;
            observer.onFrameReady(frame == null ? null : frame.frameBounds, frame != null ? frame.frameScale : null);
        }
        N.Mjfn11hV();
    }

    @Override
    public void onScrollCaptureImageRequest(ScrollCaptureSession session, CancellationSignal signal, Rect captureArea, Consumer<Rect> onComplete) {
        ScrollCaptureState s = state;
        Surface surface = session.getSurface();
        ResultDispatcher onComplete2 = new ResultDispatcher(onComplete, 2);

        // offset and intersect change captureArea in place. For example, (0,0,100,50) with offsetY
        // 200 becomes (0,200,100,250) before clipping.
        captureArea.offset(0, s.offsetY);
        // An area that misses the bounds, or is under 20 pixels tall after clipping, completes
        // with an empty Rect and no capture.
        if (captureArea.intersect(s.captureBounds) && captureArea.height() >= 20) {
            BitmapGenerator gen = s.generator;
            BitmapCapture bwBuilder = new BitmapCapture(gen.frameSource, captureArea, new CaptureConfig());
            int state = gen.state;
            // State 4 captures now and state 5 queues the capture on the generator; any other
            // state is copied onto the capture.
            if (state == 4) {
                bwBuilder.capture();
            } else if (state == 5) {
                gen.pendingCaptures.add(bwBuilder);
            } else {
                bwBuilder.setState(state);
            }
            bwBuilder.captureCallback = new LiveScoreFactory(s, bwBuilder, onComplete2, captureArea, surface);
            // After the callback is attached, any nonzero state reached during capture or setState
            // above is applied again so that the callback sees it.
            int builderState = bwBuilder.state;
            if (builderState != 0) {
                bwBuilder.setState(builderState);
            }
        } else {
            onComplete2.onResult(new Rect());
        }
    }

    @Override
    public void onScrollCaptureSearch(CancellationSignal signal, Consumer<Rect> onReady) {
        ScrollCaptureState s = state;
        WebContents wc = s.content.getWebContents();
        Rect rect;
        // Content with no view, no web contents, a zero native handle or a failing native check
        // yields an empty Rect, which tells the platform there is nothing to capture.
        if (s.content.getView() != null && wc != null && s.content.nativeHandle != 0L
                && N.MDuEexh7(s.content.nativeHandle)) {
            WebContentsImpl impl = (WebContentsImpl) wc;
            org.chromium.content.browser.RenderCoordinatesImpl coords = impl.h;
            // Width is the content width in pixels rounded up, so 1079.2 becomes 1080; height is
            // used as given in pixels.
            rect = new Rect(0, 0, (int) Math.ceil(coords.toPixels(coords.contentWidth)), coords.getContentHeightPixels());
            s.scale = impl.h.pageScaleFactor;
            onReady.accept(rect);
        } else {
            rect = new Rect();
            onReady.accept(rect);
        }
    }

    @Override
    public void onScrollCaptureEnd(Runnable onReady) {
        ScrollCaptureState s = state;

        N.Mud1A5Xc();
        // The generator is null if start never ran, so destroy is skipped.
        if (s.generator != null) {
            s.generator.destroy();
            s.generator = null;
        }
        s.captureBounds = null;
        // Offset and scale go back to 0 and 1 before onReady signals that the session has ended.
        s.offsetY = 0;
        s.scale = 1f;
        onReady.run();
    }
}
