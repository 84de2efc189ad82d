package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Each activity lifecycle callback is turned into an event and submitted to the queue.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    public final AnalyticsQueue eventBus;

    public ActivityLifecycleDispatcher(AnalyticsQueue analyticsQueue) {
        this.eventBus = analyticsQueue;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.eventBus.submit(new ActivityCreatedEvent(this, bundle, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.eventBus.submit(new ActivityDestroyedEvent(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.eventBus.submit(new ActivityPausedTask(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.eventBus.submit(new ActivityResumedEvent(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Saving state is the only callback that waits. The event fills the holder, and this
        // thread blocks for a bounded time, given by the 50 passed to awaitBundle.
        BundleHolder bundleHolder = new BundleHolder();
        this.eventBus.submit(new ActivitySaveStateEvent(this, activity, bundleHolder));
        Bundle awaitBundle = bundleHolder.awaitBundle(50L);
        // A null result leaves the outgoing bundle untouched. Otherwise its entries are merged
        // into it.
        if (awaitBundle != null) {
            bundle.putAll(awaitBundle);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.eventBus.submit(new ActivityStartedEvent(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.eventBus.submit(new ActivityStoppedEvent(this, activity));
    }
}
