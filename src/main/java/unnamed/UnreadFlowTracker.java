/*
 * Tracks whether there is an unread flow message, using a preferences file named "flow". A message
 * counts as unread only while unread_message is true and opened_my_flow_fragment is not. The
 * preference change listener is created and registered once, on the first addListener call. update
 * tells every listener to read the state again.
 */
package unnamed;

import android.content.Context;

public final class UnreadFlowTracker {
    public final org.chromium.base.b<UnreadListener> listeners = new org.chromium.base.b<>();
    public final SharedPreferencesSupplier prefs;
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to its change
     * listeners.
     */
    public UnreadPreferenceListener preferenceListener;

    public UnreadFlowTracker(Context context, TaskExecutor taskExecutor) {
        this.prefs = PrefsUtil.create(context, taskExecutor, "flow");
    }

    public final void addListener(UnreadListener flowFragment) {
        // Registering only when no listener exists yet keeps later addListener calls from adding
        // duplicate preference listeners.
        if (this.preferenceListener == null) {
            this.preferenceListener = new UnreadPreferenceListener(this);
            this.prefs.get().registerOnSharedPreferenceChangeListener(this.preferenceListener);
        }
        this.listeners.b(flowFragment);
    }

    public final void clearUnread() {
        // After the key is removed, hasUnread returns false until the flag is written again.
        PrefsUtil.removeKey(this.prefs.get(), "unread_message");
    }

    public final boolean hasUnread() {
        // An opened flow fragment hides the unread state even when unread_message is still true.
        return this.prefs.get().getBoolean("unread_message", false)
                && !this.prefs.get().getBoolean("opened_my_flow_fragment", false);
    }

    /** Tells the listeners to read the unread state again (FlowMessenger.refresh). */
    public final void update() {
        for (UnreadListener listener : this.listeners) {
            listener.onUnreadChanged();
        }
    }

    public interface UnreadListener {
        void onUnreadChanged();
    }
}
