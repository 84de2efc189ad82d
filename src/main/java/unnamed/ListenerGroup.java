package unnamed;

import android.app.Activity;

/**
 * Each callback goes to every listener in constructor order; an exception from one listener stops
 * the rest from being called.
 */
public final class ListenerGroup implements ActivityLifecycleListener {
    public final ActivityLifecycleListener[] listeners;

    public ListenerGroup(ActivityLifecycleListener... listeners) {
        // The varargs array is kept as passed, so later writes to it change who is notified.
        this.listeners = listeners;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public final void onSessionChanged(long j, boolean z) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onSessionChanged(j, z);
        }
    }
}
