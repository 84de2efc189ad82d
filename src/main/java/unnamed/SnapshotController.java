package unnamed;

import com.opera.android.BrowserActivity;

/**
 * Holds what a page snapshot needs on its way to the image editor and the snapshot dialog: the
 * activity that shows them, the settings executor and the event sink the dialog reports to.
 */
public class SnapshotController {
    /**
     * A party waiting on a snapshot's outcome.
     */
    public interface Callback {
    }

    public final BrowserActivity activity;
    public final BrowserActivity host;
    public final TaskExecutor provider;
    public final BrowserEventSink config;

    public SnapshotController(BrowserActivity activity, TaskExecutor provider, BrowserEventSink config) {
        this.activity = activity;
        this.host = activity;
        this.provider = provider;
        this.config = config;
    }

    public void showMessage(int stringRes) {
        activity.uiController.toastQueue.show(new ToastMessage(stringRes, 5000));
    }

    public void showError(int stringRes) {
        showMessage(stringRes);
    }
}
