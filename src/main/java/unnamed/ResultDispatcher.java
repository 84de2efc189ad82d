package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;

import com.browser.operb.R;
import com.opera.android.widget.ThumbScroller;

import java.util.function.Consumer;

import org.chromium.base.Callback;

/**
 * Callback that performs one of several actions on a target object, chosen by an id.
 */
public final class ResultDispatcher implements Callback {
    /** Hears a started activity's result (ActivityResultForwarder2 hands it on). */
    public interface Listener {
        void forwardResult(Intent data, int requestCode);
    }

    public final int id;
    public final Object target;

    /**
     * Constructor
     *
     * @param target Object that receives the result
     * @param id     Selects the action performed on the target
     */
    public ResultDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onResult(Object arg) {
        // id fixes the types of both target and arg. A mismatch throws ClassCastException.
        switch (id) {
            case 0: {
                MediaGridPanel panel = (MediaGridPanel) target;
                boolean visible = (Boolean) arg;
                ThumbScrollerController controller = panel.scrollerController;
                // An existing controller is only toggled. A scroller is inflated only when it is
                // asked to show, so hiding with no controller does nothing.
                if (controller != null) {
                    controller.setVisible(visible);
                } else if (visible) {
                    ThumbScroller scroller = (ThumbScroller) LayoutInflater.from(panel.getContext())
                            .inflate(R.layout.thumb_scroller, panel.grid.container).findViewById(R.id.thumb_scroller);
                    panel.scrollerController = new ThumbScrollerController(scroller, panel.grid, panel.listView);
                }
                break;
            }
            case 1: {
                PaintPreviewPlayer forwarder = (PaintPreviewPlayer) target;
                // Unboxed, so a null arg throws.
                int value = (Integer) arg;
                forwarder.callback.onResult(value);
                break;
            }
            default: {
                ((Consumer) this.target).accept((Rect) arg);
            }
        }
    }
}
