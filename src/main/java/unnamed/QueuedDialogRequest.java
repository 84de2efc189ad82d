package unnamed;

import com.opera.android.ui.UiDialogFragment;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

/**
 * Queues an already made dialog fragment on a dialog queue; when it finishes, the callback is
 * told whether the user closed it (true) or it was cancelled (false).
 */
public final class QueuedDialogRequest extends UiDialogFragment.DialogRequestAdapter {
    public final Callback<Boolean> callback;

    public QueuedDialogRequest(UiDialogFragment dialog, Callback<Boolean> callback) {
        super(dialog);
        this.callback = callback;
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        callback.onResult(reason == UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
