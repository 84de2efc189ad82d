package unnamed;

import android.content.SharedPreferences;

import com.opera.api.Callback;

/**
 * Hands the sync card's preferences ("startpage.sync") to its callback once they are loaded, so
 * the card can reset or stamp its counters before anyone reads them (SyncHintCard).
 */
public final class SyncHookImpl implements PrefsHook {
    public final Callback<SharedPreferences> callback;

    public SyncHookImpl(Callback<SharedPreferences> callback) {
        this.callback = callback;
    }

    @Override
    public final void migrate(SharedPreferences prefs) {
        callback.onResult(prefs);
    }
}
