package unnamed;

import androidx.work.Data;

/**
 * The progress a running background work reported: its work spec id and the progress data.
 */
public final class WorkProgress {
    public final String workSpecId;
    public final Data progress;

    public WorkProgress(String workSpecId, Data progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
