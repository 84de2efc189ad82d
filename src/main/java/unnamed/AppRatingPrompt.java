/*
 * Decides when to offer an app rating dialog and, when a store review flow is wanted, fetches
 * review info before showing it. The constructor registers a PageLoadListener with both the stats
 * tracker and the tab manager, so each counted page load or ad-block change calls maybeShowPrompt.
 * That method checks usage thresholds and install age. It then either shows the dialog at once or
 * starts a review request, showing the dialog on a later call once the task is done or has timed
 * out. showPrompt records that the prompt was shown, queues the dialog and unregisters the
 * listener, so no further checks run.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.TabManager;
import com.opera.android.utilities.PackageUtils;

import java.util.concurrent.TimeUnit;

public final class AppRatingPrompt {

    /**
     * Minimum time since first install, 20 hours, before the usage thresholds can trigger the
     * prompt.
     */
    public static final long minInstallAgeMillis = TimeUnit.HOURS.toMillis(20L);
    /**
     * How long a later check waits for the review task after requestTime: 10 seconds of uptime.
     */
    public static final long requestTimeoutMillis = TimeUnit.SECONDS.toMillis(10L);

    public static final PrefsHolder prefs = new PrefsHolder();

    public final Context context;
    public final TabManager tabManager;
    public final UiEventListener config;

    public final PageLoadListener listener = new PageLoadListener();

    public final StatsManager pageLoadTracker;
    public final StatsStore statsStore;

    /**
     * Shared by all instances and cleared by showPrompt; when true it forces a prompt attempt
     * regardless of the usage thresholds.
     */
    public static boolean promptPending;

    /**
     * Counted by PageLoadListener only for loads where the loading type did not change; the
     * threshold is 3.
     */
    public int pageLoads;
    public ReviewManager reviewManager;
    /**
     * Non-null once a review request has started, so later calls poll this task instead of
     * starting another.
     */
    public Task<ReviewInfo> reviewTask;
    /**
     * Uptime when the review request started; zero means no request was made, which makes
     * showPrompt leave the elapsed time null.
     */
    public long requestTime;
    /**
     * Read by showPrompt; a zero value there yields an elapsed time of -1.
     */
    public long shownTime;
    /**
     * Null until the thresholds first pass, then reused by later checks.
     */
    public Long firstInstallTime;

    public AppRatingPrompt(Context context, TabManager tabManager, UiEventDispatcher config) {
        this.context = context;
        this.tabManager = tabManager;
        this.config = config;
        pageLoadTracker = StatsManager.getInstance(context);
        statsStore = StatsStore.getInstance(context);
        // Registering with both sources lets ad-block changes and tab loading re-run the check;
        // showPrompt removes the listener from both.
        pageLoadTracker.listeners.b(listener);
        tabManager.addTabObserver(listener);
    }

    /**
     * Thresholds are at least 3 counted loads, not yet rated, at least 75 stored total page loads,
     * at least 10 blocked ads, and an install age of at least 20 hours. For example, an install 21
     * hours old with 80 loads and 12 blocks passes, but at 19 hours it fails unless promptPending
     * is set.
     */
    public static void maybeShowPrompt(AppRatingPrompt prompt) {
        Context context = prompt.context;
        boolean conditionsMet = false;
        if (prompt.pageLoads >= 3
                && !prefs.preferences.get().getBoolean("rated", false)
                && prompt.statsStore.preferences.get().getInt("TOTAL_PAGE_LOADS", 0) >= 75
                && prompt.pageLoadTracker.getAdBlockCount() >= 10) {
            long now = System.currentTimeMillis();
            // The install time is looked up once and cached
            if (prompt.firstInstallTime == null) {
                prompt.firstInstallTime = PackageUtils.getPackageInfo(context, context.getPackageName()).firstInstallTime;
            }
            conditionsMet = now - prompt.firstInstallTime >= minInstallAgeMillis;
        }

        // Without the review path, the dialog is shown at once with no ReviewInfo.
        if (conditionsMet || promptPending) {
            boolean requestReview = promptPending
                    && !PackageInfoCache.get(context).getInfo().has(Integer.MIN_VALUE);
            if (!requestReview) {
                prompt.showPrompt(null);
            } else if (prompt.reviewTask == null) {
                prompt.requestTime = SystemClock.uptimeMillis();
                PackageManager packageManager = context.getPackageManager();
                ComponentName wrapperActivity = new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
                // The review flow needs this wrapper activity enabled. An explicit enabled state
                // is accepted and an explicit disabled state goes straight to enabling it. The
                // default state is resolved by the manifest lookup below.
                int enabledSetting = packageManager.getComponentEnabledSetting(wrapperActivity);
                boolean wrapperEnabled = enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
                if (!wrapperEnabled && enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    // Otherwise fall back to the enabled flag declared for the component
                    String packageName = wrapperActivity.getPackageName();
                    String className = wrapperActivity.getClassName();
                    // If the package lookup throws, wrapperEnabled stays false, so the component
                    // is enabled below.
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 513);
                        ComponentInfo[][] componentGroups = {packageInfo.activities, packageInfo.services,
                                packageInfo.providers};
                        ComponentInfo wrapperInfo = null;
                        // Searches activities, services and providers in that order, skips null
                        // groups and stops at the first component whose name matches.
                        search:
                        for (ComponentInfo[] group : componentGroups) {
                            if (group != null) {
                                for (ComponentInfo component : group) {
                                    if (component.name.equals(className)) {
                                        wrapperInfo = component;
                                        break search;
                                    }
                                }
                            }
                        }
                        wrapperEnabled = wrapperInfo != null && wrapperInfo.isEnabled();
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                if (!wrapperEnabled) {
                    // DONT_KILL_APP keeps the running process alive while the component state
                    // changes.
                    packageManager.setComponentEnabledSetting(wrapperActivity,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }

                Context applicationContext = context.getApplicationContext();
                // Uses the application context when there is one, otherwise the given context.
                Context reviewContext = applicationContext != null ? applicationContext : context;
                ReviewManager reviewManagerInstance = ReviewManagerFactory.create(reviewContext);
                prompt.reviewManager = reviewManagerInstance;
                Task<ReviewInfo> reviewInfoTask = reviewManagerInstance.requestReviewFlow();

                CallbackAdapter5 stateAdapter = new CallbackAdapter5(prompt, 12);
                MainThreadExecutor mainThread = new MainThreadExecutor();
                // The adapter hears the finished task on the main thread.
                reviewInfoTask.addOnCompleteListener(mainThread, stateAdapter::onComplete);

                // Stored after the listener is attached; later calls take the else branch and poll
                // it.
                prompt.reviewTask = reviewInfoTask;
            } else {
                boolean taskComplete = prompt.reviewTask.isComplete();

                // The dialog is shown once the task is done or 10 seconds of uptime have passed.
                // For example, a request at 5000 ms is shown by any check at 15000 ms or later,
                // even if the task is still running; otherwise the next event tries again.
                if (taskComplete || SystemClock.uptimeMillis() >= prompt.requestTime + requestTimeoutMillis) {
                    boolean taskIsCompleted = prompt.reviewTask.isComplete();

                    // An unfinished or failed task yields null, so the dialog is then shown
                    // without review info.
                    ReviewInfo reviewInfo = (!taskIsCompleted || !prompt.reviewTask.isSuccessful())
                            ? null : prompt.reviewTask.getResult();

                    prompt.showPrompt(reviewInfo);
                }
            }
        }
    }

    /**
     * The elapsed time is null when no review request was made, -1 when shownTime is still zero,
     * and otherwise shownTime minus requestTime.
     */
    public final void showPrompt(ReviewInfo reviewInfo) {
        Long elapsedTime = null;
        if (requestTime != 0L) {
            elapsedTime = shownTime == 0L ? Long.valueOf(-1L) : Long.valueOf(shownTime - requestTime);
        }

        promptPending = false;

        // Setting rated stops the thresholds from passing again; lastShown stores the wall-clock
        // time.
        ConcatUtil.applyBoolean(prefs.preferences.get(), "rated", true);
        prefs.preferences.get().edit().putLong("lastShown", System.currentTimeMillis()).apply();

        long adBlockCount = pageLoadTracker.getAdBlockCount();

        RateFlow controller =
                new RateFlow(context, adBlockCount, config, reviewManager, reviewInfo);
        // The result callback receives the review info and the elapsed time computed above.
        controller.listener = new RatingResultCallback(this, reviewInfo, elapsedTime);
        BridgeListener bridgeListener = new BridgeListener(controller);

        RateDialogFragment rateDialog = new RateDialogFragment(adBlockCount, bridgeListener);
        DialogDismissHandler dismissHandler = new DialogDismissHandler(controller, 11);
        // The dialog is queued rather than shown directly, paired with its dismiss handler.
        DialogQueues.get(context).enqueue(new QueuedDialogRequest(rateDialog, dismissHandler));

        // Unregistering from both sources ends the event-driven checks for this instance.
        pageLoadTracker.listeners.c(listener);
        tabManager.removeTabObserver(listener);
    }

    /**
     * Turns tab loading events and ad-block stat changes into calls to maybeShowPrompt.
     */
    public final class PageLoadListener extends EmptyTabObserver implements StatsManager.StatsListener {
        @Override
        public final void onLoadingChanged(BrowserTab tab, boolean isLoading, boolean isLoadingTypeChanged) {
            // Only loads where the loading type did not change are counted, but the check runs
            // either way.
            if (!isLoadingTypeChanged) {
                pageLoads++;
            }
            maybeShowPrompt(AppRatingPrompt.this);
        }

        @Override
        public final void onAdBlockChanged() {
            maybeShowPrompt(AppRatingPrompt.this);
        }

        @Override
        public final void onTrackerBlockChanged() {}
    }
}
