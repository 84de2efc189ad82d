package unnamed;

import android.app.Activity;

/** Hears of activities coming to and leaving the foreground, and of usage sessions. */
public interface ActivityObserver {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    /** A usage session of the given length started (true) or ended (false). */
    void recordSession(long time, boolean started);
}
