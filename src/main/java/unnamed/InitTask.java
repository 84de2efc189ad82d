package unnamed;

import android.content.SharedPreferences;

import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;

/**
 * SyncManager's deferred start (FeatureFlags stage 1): once the account manager may be used,
 * the sign-in task joins the manager's tasks, where getAuthHelper() finds it. It signs in
 * through the account manager, schedules on the feed settings' dispatcher, and keeps its
 * passphrase in the manager's preferences encrypted by the manager's cipher. The settings
 * manager goes to the messenger task that the constructor adds; sign-in does not read it.
 */
public final class InitTask implements Runnable {
    public final SyncManager syncManager;
    public final AccountManager2 accountManager;
    public final SyncStateManager syncStateManager;
    public final Dispatcher2 dispatcher;
    public final ActivityWrapper preferences;
    public final Provider4 cipher;

    public InitTask(SyncManager syncManager, AccountManager2 accountManager,
            SyncStateManager syncStateManager, SettingsManager settingsManager,
            Dispatcher2 dispatcher, ActivityWrapper preferences, Provider4 cipher) {
        this.syncManager = syncManager;
        this.accountManager = accountManager;
        this.syncStateManager = syncStateManager;
        this.dispatcher = dispatcher;
        this.preferences = preferences;
        this.cipher = cipher;
    }

    @Override
    public final void run() {
        Provider4<SharedPreferences> prefs = () -> (SharedPreferences) preferences.get();
        syncManager.addTask(new SignInManager(syncManager, accountManager, syncStateManager,
                dispatcher, prefs, cipher));
    }
}
