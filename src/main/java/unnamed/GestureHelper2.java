package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * Follows a vertical swipe that starts on a bar and hands it to the first listener that takes it
 * (MainMenuSwipeOpener opens the main menu on a swipe up). Positions are screen coordinates.
 */
public final class GestureHelper2 {
    /** The direction a swipe starts in: 1 up, 2 down. */
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

    public interface GestureListener {
        boolean canStart(int direction);

        void onStart(int downX, int downY, int direction);

        void onDrag(int screenX, int screenY, int dragX, int dragY, int totalDx, int totalDy);

        void onFling(int screenX, int screenY, int totalDx, int totalDy, int velocityX, int velocityY);

        void onRelease();
    }

    public final ArrayList<GestureListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private GestureListener active;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public GestureHelper2(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Returns true while a listener has the gesture, so the bar keeps the touches. */
    public final boolean handleTouch(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                end();
                downX = lastX = x;
                downY = lastY = y;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    return false;
                }
                velocityTracker.addMovement(event);
                if (active == null) {
                    float dy = y - downY;
                    if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(x - downX)) {
                        return false;
                    }
                    int direction = dy < 0 ? DIRECTION_UP : DIRECTION_DOWN;
                    for (GestureListener listener : new ArrayList<>(listeners)) {
                        if (listener.canStart(direction)) {
                            active = listener;
                            listener.onStart((int) downX, (int) downY, direction);
                            break;
                        }
                    }
                    if (active == null) {
                        return false;
                    }
                }
                active.onDrag((int) x, (int) y, (int) (x - lastX), (int) (y - lastY), (int) (x - downX), (int) (y - downY));
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (active != null && velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    active.onFling((int) x, (int) y, (int) (x - downX), (int) (y - downY),
                            (int) velocityTracker.getXVelocity(), (int) velocityTracker.getYVelocity());
                }
                return end();
            case MotionEvent.ACTION_CANCEL:
                return end();
            default:
                return active != null;
        }
    }

    /** Releases the gesture's listener and tracker; true when a listener had the gesture. */
    private boolean end() {
        GestureListener listener = active;
        active = null;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (listener == null) {
            return false;
        }
        listener.onRelease();
        return true;
    }
}
