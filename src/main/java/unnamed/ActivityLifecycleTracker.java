package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the measurement service of the activities' lifecycle, each change as an analytics task.
 * Made without a client, it reports to the process's analytics client once there is one.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final Analytics2 client;

    public ActivityLifecycleTracker() {
        this(null);
    }

    public ActivityLifecycleTracker(Analytics2 client) {
        this.client = client;
    }

    private void report(final Activity activity, final int state, final Bundle bundle) {
        final Analytics2 analytics = this.client != null ? this.client : Analytics2.instance;
        if (analytics == null) {
            return;
        }
        analytics.execute(new AnalyticsTask(analytics, true) {
            @Override
            public void execute() throws Exception {
                IMeasurementProxy proxy = analytics.remoteConfig;
                if (proxy == null) {
                    return;
                }
                ByteArrayBinder<Activity> wrapped = new ByteArrayBinder<>(activity);
                switch (state) {
                    case 1:
                        proxy.onActivityCreated(wrapped, bundle, this.elapsedTime);
                        break;
                    case 2:
                        proxy.onActivityStarted(wrapped, this.elapsedTime);
                        break;
                    case 3:
                        proxy.onActivityResumed(wrapped, this.elapsedTime);
                        break;
                    case 4:
                        proxy.onActivityPaused(wrapped, this.elapsedTime);
                        break;
                    case 5:
                        proxy.onActivityStopped(wrapped, this.elapsedTime);
                        break;
                    default:
                        proxy.onActivityDestroyed(wrapped, this.elapsedTime);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        report(activity, 1, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        report(activity, 2, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        report(activity, 3, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        report(activity, 4, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        report(activity, 5, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        report(activity, 6, null);
    }
}
