/*
 * Dialog request adapter that runs the given Runnable once its request finishes. The dismiss
 * reason is ignored, so every way of closing triggers the same work.
 */
package unnamed;

import com.opera.android.ui.UiDialogFragment;
import com.opera.android.ui.UiRequestCoordinator;

public final class RunnableFinishListener extends UiDialogFragment.DialogRequestAdapter {
    public final Runnable finishRunnable;

    public RunnableFinishListener(Runnable task, UiDialogFragment request) {
        super(request);
        this.finishRunnable = task;
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        finishRunnable.run();
    }
}
