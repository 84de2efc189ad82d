/*
 * Adds one work item to a foreground dispatcher's constraint tracking. It loads the WorkSpec by id
 * and, if the spec exists and has constraints, records it and refreshes the tracker.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

public final class WorkStateNotifier implements Runnable {
    public final SystemForegroundDispatcher foregroundProcessor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public WorkStateNotifier(SystemForegroundDispatcher dispatcher, WorkDatabase workDatabase, String str) {
        this.foregroundProcessor = dispatcher;
        this.workDatabase = workDatabase;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        WorkSpecAccess workSpecAccess = this.workDatabase.workSpecDao();
        WorkSpec workSpec = ((WorkSpecAccessImpl) workSpecAccess).getWorkSpec(this.workSpecId);
        // A missing spec, or one without constraints, is left untracked.
        if (workSpec != null && workSpec.hasConstraints()) {
            // The map, the tracked set and the tracker change together under mLock. replace
            // receives the whole tracked set, not just the new spec.
            synchronized (this.foregroundProcessor.mLock) {
                this.foregroundProcessor.mWorkSpecById.put(this.workSpecId, workSpec);
                this.foregroundProcessor.mTrackedWorkSpecs.add(workSpec);
                SystemForegroundDispatcher dispatcher = this.foregroundProcessor;
                dispatcher.mConstraintsTracker.replace(dispatcher.mTrackedWorkSpecs);
            }
        }
    }
}
