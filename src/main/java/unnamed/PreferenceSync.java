package unnamed;

import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * Keeps the offline pages store in step with its preferences: while enabled, apply(preferences,
 * force) reads them again (SwitchedCallback kind 0 forces it when the picked location is the one
 * already set, so no change is reported by the settings).
 */
public final class PreferenceSync {
    public boolean enabled;
    public final Supplier<SharedPreferences> preferencesProvider;

    public PreferenceSync(Supplier<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public final void apply(SharedPreferences preferences, boolean force) {
    }
}
