package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen the debug "Prepare sync" dialog's "Sync" button shows (CallbackBinder.onClicked):
 * made with the runnable to run when it is done and the launcher's sync task.
 */
public final class TaskCallback2 extends Fragment {
    public final Runnable onDone;
    public final AppTask syncTask;

    public TaskCallback2(Runnable onDone, AppTask syncTask) {
        this.onDone = onDone;
        this.syncTask = syncTask;
    }
}
