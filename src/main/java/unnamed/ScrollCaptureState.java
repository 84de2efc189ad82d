package unnamed;

import android.graphics.Rect;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.bitmap_generation.BitmapGenerator;

/**
 * One scroll capture (a long screenshot) of a page: the content captured, the bitmap generator
 * while the capture runs, the part of the page that can be captured and where the capture stands
 * in it, and the page scale at the start.
 */
public final class ScrollCaptureState {
    /** Gives the content whose view the capture callback is set on. */
    public interface Controller {
        ChromiumContent getContent();
    }

    public final Controller controller;
    public final ChromiumContent content;
    public BitmapGenerator generator;
    public Rect captureBounds;
    public int offsetY;
    public float scale = 1f;

    public ScrollCaptureState(Controller controller) {
        this.controller = controller;
        this.content = controller.getContent();
    }
}
