package unnamed;

import com.opera.android.ActionSource;
import com.opera.android.SystemUiController;

/** Told by the activity when its system UI flags change: syncs the controller's window. */
public final class VisibilityListener implements ActionSource.Action {
    public final SystemUiController controller;

    public VisibilityListener(SystemUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.syncImmersiveFlag();
    }
}
