package unnamed;

import android.app.Activity;
import android.content.Context;

import com.opera.android.analytics.OSPPingReceiver;

/**
 * Sends one statistics report (UsageTracker's is AppEvent.BEHAVIOR) through the OSP sync: a flush
 * schedules the report's delayed sync, as a ready report does (AppTask kind 7), and so does the
 * app's UI leaving the screen (its last resumed activity paused).
 */
public final class EventReporter {
    public final Context context;
    public final AppEvent event;
    /** Activities resumed and not yet paused. */
    public int resumedActivities;

    public EventReporter(Context context, AppEvent event) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.event = event;
    }

    public final void onResume(Activity activity) {
        ++this.resumedActivities;
    }

    public final void onPause(Activity activity) {
        if (this.resumedActivities > 0) {
            --this.resumedActivities;
        }
        if (this.resumedActivities == 0) {
            flush();
        }
    }

    /** Schedules the delayed sync that uploads this report. */
    public final void flush() {
        OSPPingReceiver.scheduleDelayedSync(this.context, this.event, false);
    }
    /**
     * Fires an ad's tracking URL for the event: a GET made off the main thread, as AdTracker makes
     * it. The event only names which of the ad's URLs this is; the request is the same for all.
     */
    public static void report(String url, AdEvent event) {
        AdTracker.track(url, null);
    }
}
