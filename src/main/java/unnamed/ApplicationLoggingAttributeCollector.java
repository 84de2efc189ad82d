package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Collects the application logging attributes of the OSP requests report (AppEvent.REQUESTS; the
 * requests' OspExtension reads them), as UsageTracker does for the behaviour report: activities
 * resumed and paused are counted by the report, and the last one paused or a recorded session
 * schedules its upload.
 */
public final class ApplicationLoggingAttributeCollector implements ActivityObserver {
    public final EventReporter tracker;
    public final Dispatcher2 executor;
    public final PendingResults<Void> resultSubject = new PendingResults<>();

    public ApplicationLoggingAttributeCollector(Context context, Dispatcher2 executor) {
        this.tracker = new EventReporter(context, AppEvent.REQUESTS);
        this.executor = executor;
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
