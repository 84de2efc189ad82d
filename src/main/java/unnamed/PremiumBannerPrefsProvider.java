package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PremiumBannerPrefsProvider implements CloseRateLimiter.CloseStore {
    public final SharedPreferencesSupplier preferences;

    public PremiumBannerPrefsProvider(
            Context context, TaskExecutor tracker) {
        // Uses the shared preferences named "PremiumStartBannerPrefs", opened through PrefsUtil
        // on the executor.
        this.preferences = PrefsUtil.create(context, tracker,
                "PremiumStartBannerPrefs");
    }
}
