/*
 * Turns raw touch events into start, move and end callbacks for one tracked pointer. The tracker
 * follows the first finger down, and other fingers do not change the positions it reports.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.opera.hype.image.editor.EditImage;

public final class ImageTouchTracker {

    public interface Listener {
        void onStart();
        void onMove(float currentX, float currentY, float dx, float dy);
        void onEnd();
    }

    public final Listener listener;
    /**
     * This holds the last reported position, not the first touch, so each move's dx and dy are the
     * step since the previous event.
     */
    public final PointF startPoint;
    /**
     * -1 means no pointer is tracked; only ACTION_DOWN sets a real id.
     */
    public int pointerId;

    public ImageTouchTracker(EditImage.TouchHandler listener) {
        this.listener = listener;
        this.startPoint = new PointF();
        this.pointerId = -1;
    }

    /**
     * Follows the first pointer down: every move reports the position and the step since the
     * last event, the pointer's lift reports the end. A cancel drops the pointer without an end.
     */
    public final void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pointerId = event.getPointerId(0);
                startPoint.set(event.getX(), event.getY());
                listener.onStart();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Move events carry every pointer, so the tracked one is looked up by id; an unset
                // id or a pointer that is no longer present skips the event.
                int index = pointerId < 0 ? -1 : event.findPointerIndex(pointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // Example: last point (10, 20) and new point (13, 18) give dx 3 and dy -2.
                float dx = x - startPoint.x;
                float dy = y - startPoint.y;
                startPoint.set(x, y);
                listener.onMove(x, y, dx, dy);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Only the lift of the tracked pointer ends the drag; other fingers lifting have
                // no effect.
                if (event.getPointerId(event.getActionIndex()) == pointerId) {
                    pointerId = -1;
                    listener.onEnd();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The guard stops a second onEnd when the tracked pointer already ended through
                // ACTION_POINTER_UP.
                if (pointerId >= 0) {
                    pointerId = -1;
                    listener.onEnd();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                pointerId = -1;
                break;
            }
            default:
                break;
        }
    }
}
