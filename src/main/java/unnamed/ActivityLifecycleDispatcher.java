/*
 * Each activity lifecycle callback is wrapped in a task object and handed to the Analytics2
 * executor, so the work happens wherever that executor runs it rather than inside the callback.
 * Only the save-instance-state callback waits for a result. It hands the task a BundleCallback,
 * waits on it with awaitBundle(50L), and merges whatever bundle comes back into the bundle that
 * the system saves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Every lifecycle task goes to this executor; the dispatcher keeps no state of its own.
     */
    public final Analytics2 eventBus;

    public ActivityLifecycleDispatcher(Analytics2 analyticsQueue) {
        this.eventBus = analyticsQueue;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.eventBus.execute(new ActivityCreatedEvent(this, bundle, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.eventBus.execute(new ActivityDestroyedEvent(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.eventBus.execute(new ActivityPausedTask(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.eventBus.execute(new ActivityResumedEvent(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The holder is created before the task is queued so that the task has somewhere to put
        // its bundle while this thread waits.
        BundleCallback bundleHolder = new BundleCallback();
        this.eventBus.execute(new ActivitySaveStateEvent(this, activity, bundleHolder));
        Bundle awaitBundle = bundleHolder.awaitBundle(50L);
        // A null result means no bundle arrived within the wait, and the saved state is left
        // untouched.
        if (awaitBundle != null) {
            // putAll copies every key into the system's bundle and overwrites any key already
            // there.
            bundle.putAll(awaitBundle);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.eventBus.execute(new ActivityStartedEvent(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.eventBus.execute(new ActivityStoppedEvent(this, activity));
    }
}
