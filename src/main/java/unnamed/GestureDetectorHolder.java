package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.opera.hype.image.editor.EditImage;

/**
 * The image editor's touch dispatch over its text boxes: taps, presses and downs go to a
 * GestureDetector, drags of one pointer to an ImageTouchTracker; both report to the editor's
 * TouchHandler. Text boxes take touches only in text edit mode.
 */
public final class GestureDetectorHolder {

    /**
     * What the editor's touch handler does beside the gesture callbacks: drags and their end or
     * cancel, and the text fields' touchability when the edit mode changes.
     */
    public interface OverlayPainter extends ImageTouchTracker.Listener {
        void updateEditability();

        void onTouchDrag(float x, float y, float dx, float dy);

        void onTouchEnd();

        void onTouchCancel();

        @Override
        default void onStart() {
        }

        @Override
        default void onMove(float currentX, float currentY, float dx, float dy) {
            onTouchDrag(currentX, currentY, dx, dy);
        }

        @Override
        default void onEnd() {
            onTouchEnd();
        }
    }

    public final GestureDetector detector;
    public final ImageTouchTracker tracker;
    public final OverlayPainter painter;
    /** The editor starts in mode 6, one of the text edit modes. */
    private boolean textEditMode = true;

    public GestureDetectorHolder(Context context, EditImage.TouchHandler handler) {
        this.detector = new GestureDetector(context, handler);
        this.tracker = new ImageTouchTracker(handler);
        this.painter = handler;
    }

    public final boolean getTextEditMode() {
        return textEditMode;
    }

    public final void setTextEditMode(boolean textEditMode) {
        this.textEditMode = textEditMode;
        painter.updateEditability();
    }

    /**
     * Returns true when the detector consumed the event. A cancel always reaches both, so a
     * gesture in progress ends even outside text edit mode.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        boolean cancel = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (!textEditMode && !cancel) {
            return false;
        }
        boolean consumed = detector.onTouchEvent(event);
        tracker.onTouchEvent(event);
        if (cancel) {
            painter.onTouchCancel();
        }
        return consumed;
    }
}
