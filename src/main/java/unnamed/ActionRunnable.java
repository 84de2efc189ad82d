/*
 * Runs one of four actions on a single target object chosen by an integer code: 0 starts a
 * password fetch for a startup task, 1 auto-hides the browser top bar, 2 defers a config task
 * until remote configs load, and any other code schedules a dispatch for a pushed-content handler.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.StartupTask;
import com.opera.android.autofill.PasswordManager;

/**
 * Runs one of several actions on the target object, selected by the action index.
 */
public final class ActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to the type its action needs, so a target that doesn't match the
        // code throws ClassCastException when run.
        switch (action) {
            case 0:
                StartupTask st = (StartupTask) target;
                PasswordsCallback detailsFetcher = new PasswordsCallback(st, 0);
                PasswordManager.fetchPasswords(detailsFetcher);
                return;
            case 1:
                ((BrowserActivity) target).autoHideTopBar();
                return;
            case 2:
                OperaApplication application = (OperaApplication) target;
                RemoteConfigs configs = RemoteConfigs.get(application);
                configs.runWhenLoaded(new ConfigsTask(application, configs));
                return;
            default:
                PushedContentHandler handler = (PushedContentHandler) target;
                FeatureFlags.schedule(9, new DispatchRunnable(handler, 6));
                return;
        }
    }
}
