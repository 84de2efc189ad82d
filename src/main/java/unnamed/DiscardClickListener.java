package unnamed;

import com.opera.android.ui.AlertDialogRequest;

/**
 * "Discard" of the snapshot's unsaved-changes question: the snapshot page closes without saving
 * (as SnapshotDialog.onDismissRequested does at once when there is nothing to lose). fling tells
 * whether the close was asked by a fling.
 */
public final class DiscardClickListener implements AlertDialogRequest.ButtonListener {
    public final SnapshotDialog dialog;
    public final boolean fling;

    public DiscardClickListener(SnapshotDialog dialog, boolean fling) {
        this.dialog = dialog;
        this.fling = fling;
    }

    @Override
    public final void onClicked() {
        dialog.dismiss();
    }
}
