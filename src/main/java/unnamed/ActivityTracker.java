package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.chromium.base.ApplicationStatus;

/**
 * Keeps the engine's record of activity states (ApplicationStatus) up to date: each activity's
 * state (1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed) with its listeners
 * told, and the application's state worked out from all of them.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static void onStateChange(Activity activity, int state) {
        ApplicationStatus.ActivityInfo info;
        synchronized (ApplicationStatus.a) {
            info = ApplicationStatus.a.get(activity);
            info.a = state;
            if (state == 6) {
                ApplicationStatus.a.remove(activity);
            }
            ApplicationStatus.b = applicationState();
        }
        for (ApplicationStatus.c listener : info.b) {
            listener.e(activity, state);
        }
    }

    /** 1 while an activity is started or resumed, 2 while one is paused, 3 while one is stopped, else 4. */
    private static int applicationState() {
        boolean paused = false;
        boolean stopped = false;
        for (ApplicationStatus.ActivityInfo info : ApplicationStatus.a.values()) {
            int state = info.a;
            if (state == 2 || state == 3) {
                return 1;
            }
            if (state == 4) {
                paused = true;
            } else if (state == 5) {
                stopped = true;
            }
        }
        return paused ? 2 : stopped ? 3 : 4;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onStateChange(activity, 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onStateChange(activity, 2);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onStateChange(activity, 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onStateChange(activity, 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onStateChange(activity, 5);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onStateChange(activity, 6);
    }
}
