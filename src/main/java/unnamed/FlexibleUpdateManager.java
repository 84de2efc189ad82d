/*
 * Drives the Play Core flexible in-app update flow. It fetches update info, derives a state (1 in
 * progress, 2 downloaded, 0 otherwise) from that info and the latest install state, and launches
 * the update flow from an activity. updateState is the central step. When disabled it drops the
 * install listener and cached data. When enabled it registers the listener, starts a fetch if no
 * info is cached, and otherwise publishes updateReady, updateVersion and updateState under
 * stateLock. startFlexibleUpdate uses up the cached info, so each fetch allows one launch.
 */
package unnamed;

import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.tasks.Task;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;

import java.util.concurrent.TimeUnit;

public final class FlexibleUpdateManager {

    public static final int NO_FLAGS = 0;
    /**
     * One week; showFlexibleDialogIfDue starts the flow only when the last recorded launch is
     * older than this.
     */
    public static final long DIALOG_INTERVAL_MS = TimeUnit.DAYS.toMillis(7L);

    public final BackgroundExecutor taskExecutor;
    public final GeneralPrefs prefs;
    public final AppUpdateManager appUpdateManager;

    /**
     * While false, updateState unregisters the listener, clears cached info and install state, and
     * publishes state 0.
     */
    public boolean enabled;
    /**
     * Set when the flow is launched; while true, updateState reports state 1 without consulting
     * appUpdateInfo.
     */
    public boolean installInProgress;
    public AppUpdateInfo appUpdateInfo;
    /**
     * While set, updateState does not request a second fetch.
     */
    public Task<AppUpdateInfo> pendingInfoTask;
    public InstallState installState;
    public UpdateInstallListener installListener;
    /**
     * Guards the three published fields, so a reader holding it sees updateReady, updateVersion
     * and updateState from the same computation.
     */
    public final Object stateLock = new Object();
    public boolean updateReady;

    public Integer updateVersion;
    public int updateState = 0;

    public FlexibleUpdateManager(
            OperaApplication context, BackgroundExecutor taskExecutor, Dispatcher2 dispatcher) {

        this.taskExecutor = taskExecutor;
        prefs = GeneralPrefs.getInstance(context);
        // The passed context is used if it has no application context.
        Context applicationContext = context.getApplicationContext();
        appUpdateManager = AppUpdateManagerFactory.create(
                applicationContext != null ? applicationContext : context);

        dispatcher.observe(new StateObserver(this, 7)).attach(null);
    }

    public final void showFlexibleDialogIfDue(BrowserActivity activity) {
        GeneralPrefs prefs = GeneralPrefs.getInstance(activity);

        // Defaults to 0 when never recorded, so the first check passes.
        long dialogShownMs = prefs.preferences.getLong("update.flexible.dialog_shown", 0L);
        long nowMs = System.currentTimeMillis();
        // Example: recorded at time T, the flow starts again only once now exceeds T + 604800000
        // ms.
        if (dialogShownMs + DIALOG_INTERVAL_MS < nowMs) {
            startFlexibleUpdate(activity, false);
        }
    }

    public final void startFlexibleUpdate(BaseBrowserActivity activity, boolean showDialog) {
        // A flow already running makes this a no-op. With no cached info nothing can be launched,
        // so a fetch is triggered instead.
        if (installInProgress || appUpdateInfo == null) {
            if (appUpdateInfo == null) updateState();
            return;
        }

        GeneralPrefs prefs = GeneralPrefs.getInstance(activity);
        GeneralPrefs.Editor editor = prefs.edit();
        long timestamp = System.currentTimeMillis();
        // Written before launching, so even a failed launch delays the next automatic attempt by a
        // week.
        editor.editor.putLong("update.flexible.dialog_shown", timestamp);
        editor.apply();

        // Kept to 16 bits, since Android activity request codes are limited to the lower 16 bits.
        int id = IntentUtils.nextRandomInt() & 0xFFFF;
        java.util.HashMap<Integer, ActivityStarter.ResultCallback> callbacks = activity.activityCallbacks;

        installInProgress = true;
        AppUpdateInfo updateInfo = appUpdateInfo;
        // Info is used up here, so another launch needs a fresh fetch through updateState.
        appUpdateInfo = null;
        installState = null;
        ActivityStarter.ResultCallback callback = new UpdateFlowResultListener(this, showDialog);
        // Registered before launching so the activity can route the result to this listener by
        // request code.
        callbacks.put(id, callback);
        try {
            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, id);
        } catch (IntentSender.SendIntentException e) {
            // appUpdateInfo is already null at this point, so updateState starts a new fetch.
            installInProgress = false;
            updateState();
        }
    }

    public final void updateState() {
        int state = 0;
        boolean updateReady = false;
        Integer updateVersion = null;
        if (!enabled) {
            if (installListener != null) {
                appUpdateManager.unregisterListener(installListener);
                installListener = null;
            }
            appUpdateInfo = null;
            installState = null;
        } else {

            if (installListener == null) {
                installListener = new UpdateInstallListener(this);
                appUpdateManager.registerListener(installListener);
            }

            if (installInProgress) {
                updateReady = true;
                state = 1; // In progress
            } else {
                if (appUpdateInfo == null) {
                    // Returning here publishes nothing, so the previous state stays visible until
                    // info arrives.
                    if (pendingInfoTask != null) return;
                    pendingInfoTask = appUpdateManager.getAppUpdateInfo();
                    pendingInfoTask.addOnCompleteListener(new UpdateInfoListener(this, 4));
                    return;
                }

                // Play Core constants: availability 2 is update available, 3 is an update already
                // in progress. Install status 1, 2 and 3 are pending, downloading and installing,
                // and 11 is downloaded.
                switch (appUpdateInfo.updateAvailability()) {
                    case 2:
                        // An available update counts only if the flexible type is allowed for it;
                        // the state stays 0 until a download starts.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                            updateReady = true;
                            updateVersion = appUpdateInfo.availableVersionCode();
                        }
                        break;
                    case 3:
                        updateReady = true;
                        updateVersion = appUpdateInfo.availableVersionCode();

                        switch (appUpdateInfo.installStatus()) {
                            case 1:
                            case 2:
                            case 3:
                                state = 1; // In progress
                                break;
                            case 11:
                                state = 2; // Downloaded
                                break;
                        }
                }
            }

            // A status reported to the listener overrides the one from the info. For example, 11
            // yields 2 even if the info said downloading, and any other status resets to 0.
            if (updateReady && installState != null) {
                switch (installState.installStatus()) {
                    case 1:
                    case 2:
                    case 3:
                        state = 1; // In progress
                        break;
                    case 11:
                        state = 2; // Downloaded
                        break;
                    default:
                        state = 0;
                        break;
                }
            }
        }

        int oldState;
        synchronized (stateLock) {
            oldState = this.updateState;
            this.updateReady = updateReady;
            this.updateVersion = updateVersion;
            this.updateState = state;
        }

        // Posts only on a transition into 2, so repeated calls while downloaded post one event.
        if (state != oldState && state >= 2) {
            EventBus.post(new UpdateEvents.Downloaded());
        }
    }
}
