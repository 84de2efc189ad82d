/*
 * Handles the result of the activity started to share a snapshot. Result code 0,
 * Activity.RESULT_CANCELED, shows the snapshot_cancelled message through owner. Any other code
 * opens a SnapshotDialog for the request. The uri passed to the constructor is not kept.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.utilities.DisplayUtil;

public final class SnapshotShareListener implements IntentLauncher.ResultCallback {
    public final SnapshotController owner;
    public final SnapshotController.Callback info;

    public SnapshotShareListener(SnapshotController owner, SnapshotRequest info, Uri uri) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onResult(Intent data, int resultCode) {
        SnapshotController owner = this.owner;
        SnapshotController.Callback info = this.info;
        // Only 0 counts as cancelled; every other result code, not just success, leads to the
        // dialog.
        if (resultCode == 0) {
            owner.showMessage(R.string.snapshot_cancelled);
            info.getClass();
        } else {
            owner.getClass();
            // The constructor only ever stores a SnapshotRequest in info, so this cast holds for
            // instances built here.
            SnapshotRequest request = (SnapshotRequest)info;
            request.getClass();
            // True on tablet form factors or ARC devices; it is passed to the dialog.
            boolean largeScreen = DisplayUtil.isTabletFormFactor() || SystemUtils.isArcDevice();
            // The dialog's host, provider and config come from the request's own controller, not
            // from owner, and the dialog is shown on that same host.
            SnapshotController controller = request.controller;
            FragmentRequest.forFragmentWithId(new SnapshotDialog(request.snapshot, request.title, controller.host, controller.provider, request.pageUrl, largeScreen, controller.config), 4099).showOn(controller.host);
        }
    }
}
