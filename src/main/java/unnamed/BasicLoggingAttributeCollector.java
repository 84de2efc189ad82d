package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Collects the basic logging attributes of the OSP analytics report (AppEvent.ANALYTICS), as
 * UsageTracker does for the behaviour report: activities resumed and paused are counted by the
 * report, and the last one paused or a recorded session schedules its upload. The local attribute
 * store ("opera_osp_local_attributes") and whether the attributes persist are kept as made.
 */
public final class BasicLoggingAttributeCollector implements ActivityObserver {
    public final EventReporter tracker;
    public final SharedPreferencesSupplier preferences;
    public final Dispatcher2 executor;
    public final boolean persistent;
    public final PendingResults<Void> resultSubject = new PendingResults<>();

    public BasicLoggingAttributeCollector(Context context, SharedPreferencesSupplier preferences, Dispatcher2 executor,
                                          boolean persistent) {
        this.tracker = new EventReporter(context, AppEvent.ANALYTICS);
        this.preferences = preferences;
        this.executor = executor;
        this.persistent = persistent;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tracker.onPause(activity);
    }

    @Override
    public void recordSession(long time, boolean started) {
        ChainedTask.ChainBuilder<Void, Void> source = executor.submit(new TrackerAction(tracker, 10));
        resultSubject.add(Iterators.wrap(source, source));
    }
}
