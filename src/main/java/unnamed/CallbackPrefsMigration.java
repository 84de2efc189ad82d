package unnamed;

import android.content.SharedPreferences;

import com.opera.api.Callback;

/** A preferences step that hands the loaded file on to a callback, before anyone else reads it. */
public final class CallbackPrefsMigration implements PrefsMigration {
    public final Callback<SharedPreferences> callback;

    public CallbackPrefsMigration(Callback<SharedPreferences> callback) {
        this.callback = callback;
    }

    @Override
    public final void migrate(SharedPreferences prefs) {
        callback.onResult(prefs);
    }
}
