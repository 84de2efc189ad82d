package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.opera.android.browser.Tab;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.DialogUiRequest;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

/**
 * A queued confirmation dialog: the dialog shown, the callback told when the user confirms, and
 * the owner the request belongs to (SyncHintCard passes the SyncConfirmDialog for both). The
 * dialog queue shows the dialog fragment over the activity and takes it down when the request
 * finishes.
 */
public final class ConfirmDialogRequest implements DialogFactory {
    public final SyncConfirmDialog dialog;
    public final Callback onConfirmed;
    public final SyncConfirmDialog owner;
    public UiRequestCoordinator.DismissRequester dismisser;
    public boolean finished;

    public ConfirmDialogRequest(SyncConfirmDialog dialog, Callback onConfirmed, SyncConfirmDialog owner) {
        this.dialog = dialog;
        this.onConfirmed = onConfirmed;
        this.owner = owner;
    }

    @Override
    public final DialogUiRequest createDialog(Context context, Tab tab) {
        return new DialogUiRequest() {
            @Override
            public void show(FragmentActivity activity) {
                dialog.show(activity.getSupportFragmentManager(), null);
            }

            @Override
            public void dismiss() {
                dialog.dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    @Override
    public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (finished) {
            return;
        }
        finished = true;
        if (dismisser != null) {
            dismisser.onRequestDismissed(this, reason);
        }
    }

    @Override
    public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        this.dismisser = dismisser;
    }
}
