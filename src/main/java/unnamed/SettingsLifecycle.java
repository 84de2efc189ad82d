package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadService;
import com.opera.android.settings.SettingsManager;

/**
 * Counts the app's started activities. When the first one starts (the app comes to the
 * foreground) the download service connection is made through accountProvider, once, and the
 * download service is asked to resume the downloads that wait for the app.
 */
public final class SettingsLifecycle implements Application.ActivityLifecycleCallbacks {
    public final OperaApplication app;
    public final Dispatcher2 executor;
    public final LifecycleFilter filter;
    public final Provider4<Object> accountProvider;
    public final SettingsManager settings;
    public int startedActivities;
    public boolean connected;

    public SettingsLifecycle(OperaApplication app, Dispatcher2 executor, LifecycleFilter filter,
            Provider4<Object> accountProvider, SettingsManager settings) {
        this.app = app;
        this.executor = executor;
        this.filter = filter;
        this.accountProvider = accountProvider;
        this.settings = settings;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && !connected) {
            connected = true;
            DownloadCoordinator account = (DownloadCoordinator) accountProvider.get();
            account.runWhenReady(() -> DownloadService.start(app, true));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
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
