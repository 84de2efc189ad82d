package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches for the return from the store page the rate prompt opened: the first activity resumed
 * afterwards ends the watch.
 */
public final class StoreReturnCallbacks implements Application.ActivityLifecycleCallbacks {
    public final RateFlow flow;
    public final Application application;

    public StoreReturnCallbacks(RateFlow flow, Application application) {
        this.flow = flow;
        this.application = application;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
