// Stand-in for the in-app messaging SDK's activity helper: follows the app's activities, knows the
// current (resumed) one, and runs postponed actions once an allowed activity is active.
package com.evlefen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlefen.callbacks.PostponableAction;

import java.util.ArrayList;
import java.util.List;

public class LeanplumActivityHelper {
    private static final List<PostponableAction> pending = new ArrayList<>();
    private static Activity currentActivity;
    private static DeferredActivitiesStrategy strategy;
    private static boolean registered;

    public static synchronized void enableLifecycleCallbacks(Application application) {
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (LeanplumActivityHelper.class) {
                    currentActivity = activity;
                }
                runPending();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                synchronized (LeanplumActivityHelper.class) {
                    if (currentActivity == activity) currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    public static synchronized void setDeferredActivitiesStrategy(DeferredActivitiesStrategy deferredStrategy) {
        strategy = deferredStrategy;
    }

    /** Runs the action now when an allowed activity is active, else when one becomes active. */
    public static void queueActionUponActive(PostponableAction action) {
        synchronized (LeanplumActivityHelper.class) {
            if (!isActive()) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    private static boolean isActive() {
        return currentActivity != null && !currentActivity.isFinishing()
                && (strategy == null || !strategy.isDeferred(currentActivity));
    }

    private static void runPending() {
        List<PostponableAction> ready;
        synchronized (LeanplumActivityHelper.class) {
            if (!isActive() || pending.isEmpty()) return;
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (PostponableAction action : ready) action.run();
    }
}
