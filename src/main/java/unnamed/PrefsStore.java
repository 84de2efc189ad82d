package unnamed;

import android.content.SharedPreferences;

/**
 * The live scores' preferences store ("live_score_prefs", ServiceFactory2 case 3) as the
 * controller callbacks the live score controllers drive: it is ready at once, a reset clears what
 * it keeps, start and stop change nothing.
 */
public final class PrefsStore implements ControllerCallbacks {
    public final SharedPreferencesSupplier prefs;

    public PrefsStore(SharedPreferencesSupplier prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onReset() {
        SharedPreferences preferences = prefs.get();
        preferences.edit().clear().apply();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
