package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.opera.api.Callback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: the app is in the foreground while at least one of them is
 * started; observers hear each change between foreground and background.
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final CopyOnWriteArrayList<Callback<Boolean>> observers = new CopyOnWriteArrayList<>();
    public int startedActivities;

    public final boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            notifyObservers(true);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            notifyObservers(false);
        }
    }

    private void notifyObservers(boolean foreground) {
        for (Callback<Boolean> observer : observers) {
            observer.onResult(foreground);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
