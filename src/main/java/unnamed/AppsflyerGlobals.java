package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide state of the install attribution service: whether its set-up is pending, the
 * listeners of attribution data with the latest data received, and the activity tracking it
 * starts with.
 */
public final class AppsflyerGlobals {
    public static boolean pending;
    public static final Callbacks callbacks = new Callbacks();

    private static LifecycleCallbacks tracking;
    private static boolean trackingStarted;

    private AppsflyerGlobals() {
    }

    /** The attribution listeners and the latest attribution data, which a new listener gets at once. */
    public static final class Callbacks {
        public final Object lock = new Object();
        public final CopyOnWriteArrayList<AttributionApi.Listener> registry = new CopyOnWriteArrayList<>();
        public AttributionApi.AttributionData latest;

        /** Keeps the data as the latest and hands it to every listener. */
        public final void deliver(AttributionApi.AttributionData data) {
            synchronized (this.lock) {
                this.latest = data;
            }
            for (AttributionApi.Listener listener : this.registry) {
                listener.onAttributionData(data);
            }
        }
    }

    /** Follows the application's activities: how many are started, so launches can be told apart. */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Application application;
        public int startedActivities;

        public LifecycleCallbacks(Application application) {
            this.application = application;
            tracking = this;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            this.startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            this.startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Starts following activities, once; the host activity, already started, counts. */
    public static synchronized void startTracking(Activity host, Context context) {
        LifecycleCallbacks callbacks = tracking;
        if (trackingStarted || callbacks == null) {
            return;
        }
        trackingStarted = true;
        callbacks.application.registerActivityLifecycleCallbacks(callbacks);
        if (host != null && !host.isFinishing()) {
            callbacks.startedActivities++;
        }
    }
}
