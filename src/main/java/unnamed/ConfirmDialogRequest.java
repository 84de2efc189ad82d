package unnamed;

import com.opera.api.Callback;

/**
 * A queued confirmation dialog: the dialog shown, the callback told when the user confirms, and
 * the owner the request belongs to (SyncHintCard passes the SyncConfirmDialog for both).
 */
public final class ConfirmDialogRequest {
    public final SyncConfirmDialog dialog;
    public final Callback onConfirmed;
    public final SyncConfirmDialog owner;

    public ConfirmDialogRequest(SyncConfirmDialog dialog, Callback onConfirmed, SyncConfirmDialog owner) {
        this.dialog = dialog;
        this.onConfirmed = onConfirmed;
        this.owner = owner;
    }
}
