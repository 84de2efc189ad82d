package unnamed;

import com.opera.android.browser.PageStateController;
import com.opera.android.touch.TouchDevices;

/**
 * A callback bound to a target, picked by kind. Kind 8 (MyFlowFragment's message fetch): the
 * loaded messages go to the waiting CancelableCallback. Kind 11 (DelayedCancelTask): the tab
 * container swapped or drew a frame, so the pending transition completes unless it was cancelled.
 */
public final class TaskCallback implements Runnable, Mapper<Object, Object> {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                ((PageStateController.PendingTransition) target).cancel();
                return;
            default:
                throw new IllegalStateException("Unknown task callback kind " + kind);
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 8:
                ((TouchDevices.CancelableCallback) target).complete(value);
                return null;
            default:
                throw new IllegalStateException("Unknown task callback kind " + kind);
        }
    }
}
