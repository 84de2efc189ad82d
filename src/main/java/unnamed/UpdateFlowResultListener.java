package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The result of the flexible update flow the manager started for an activity: an accepted update
 * stays in progress (its install state reports the download), any other answer ends the flow; the
 * manager's state is then read again. showDialog tells whether the flow was asked for with the
 * dialog.
 */
public final class UpdateFlowResultListener implements ActivityStarter.ResultCallback {
    public final FlexibleUpdateManager manager;
    public final boolean showDialog;

    public UpdateFlowResultListener(FlexibleUpdateManager manager, boolean showDialog) {
        this.manager = manager;
        this.showDialog = showDialog;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            manager.installInProgress = false;
        }
        manager.updateState();
    }
}
