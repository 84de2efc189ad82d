package unnamed;

import android.content.SharedPreferences;

/** Tells the tracker's listeners when the flow's unread state may have changed. */
public final class UnreadPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final UnreadFlowTracker tracker;

    public UnreadPreferenceListener(UnreadFlowTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the two keys hasUnread reads change the state.
        if ("unread_message".equals(key) || "opened_my_flow_fragment".equals(key)) {
            for (UnreadFlowTracker.UnreadListener listener : tracker.listeners) {
                listener.onUnreadChanged();
            }
        }
    }
}
