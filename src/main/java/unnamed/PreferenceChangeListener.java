/*
 * Forwards a change of one shared preference key to the wallet notifier and ignores changes to
 * every other key.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.mainmenu.NotificationController;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final NotificationController.WalletNotifier notifier;

    public PreferenceChangeListener(NotificationController.WalletNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        NotificationController.AbstractNotifier notifier = this.notifier;
        // Calling equals on the literal keeps a null key from throwing.
        if ("wallet_main_menu_used".equals(key)) {
            notifier.notifyStateChanged();
        }
    }
}
