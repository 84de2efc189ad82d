/*
 * Fans each activity observer callback out to a fixed array of observers, in array order.
 */
package unnamed;

import android.app.Activity;

public final class ListenerGroup implements ActivityObserver {
    public final ActivityObserver[] listeners;

    public ListenerGroup(ActivityObserver... listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // An exception from one observer stops the loop, so observers later in the array miss that
        // event; the same holds for all three callbacks.
        for (ActivityObserver listener : this.listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityObserver listener : this.listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public final void recordSession(long j, boolean z) {
        for (ActivityObserver listener : this.listeners) {
            listener.recordSession(j, z);
        }
    }
}
