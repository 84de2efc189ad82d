package unnamed;

import android.app.Activity;

/** Hears of activities made and destroyed, and of the usage session changing. */
public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    /** A usage session started (true) or ended (false) at the given time. */
    void onSessionChanged(long time, boolean started);
}
