package unnamed;

import android.content.Intent;

/**
 * The result of the flexible update flow the manager started for an activity: the flow is over,
 * so the manager's state is read again (an accepted update goes on downloading and is reported by
 * its install state). showDialog tells whether the flow was asked for with the dialog.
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
        manager.installInProgress = false;
        manager.updateState();
    }
}
