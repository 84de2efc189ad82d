package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows the app's activities for the social SDK's session logging: each resumed activity is
 * counted as an event of the current session (see {@link DeferredAction2}), which starts a new
 * session after a long enough pause.
 */
public final class LifecycleTracker {
    public static final LifecycleTracker companion = new LifecycleTracker();

    /** The app that opened this one, read from the intent that started the first activity. */
    public static final class SourceInfo {
        public final String callingPackage;
        public final boolean openedByAppLink;

        public SourceInfo(String callingPackage, boolean openedByAppLink) {
            this.callingPackage = callingPackage;
            this.openedByAppLink = openedByAppLink;
        }
    }

    public static volatile SourceInfo sourceInfo;
    public static volatile String appId;

    private static final AtomicBoolean tracking = new AtomicBoolean();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LifecycleTracker() {
    }

    /** Starts following application's activities, once. */
    public static void startTracking(Application application, String appId) {
        if (!tracking.compareAndSet(false, true)) {
            return;
        }
        LifecycleTracker.appId = appId;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (sourceInfo == null) {
                    sourceInfo = new SourceInfo(activity.getCallingPackage(),
                            activity.getIntent() != null && activity.getIntent().getData() != null);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The social SDK's session logging step (DeferredAction2 mode 0, library internal) is gone.
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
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
}
