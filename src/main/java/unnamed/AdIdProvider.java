/*
 * Supplies the advertising identifier to a callback, but only when personalized ads are on in
 * settings and ad tracking is not limited; in every other case the callback gets null at once.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.AdvertisingInfoProvider;
import com.opera.api.Callback;

public final class AdIdProvider implements AdIdSupplier<String> {

    public final SettingsManager settingsManager;

    public AdIdProvider(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public final void load(Callback<String> callback) {
        boolean bool = settingsManager.getPersonalizedAds();
        if (bool) {
            bool = AdvertisingInfoProvider.limitAdTracking();
            if (!bool) {
                AdvertisingInfoProvider.fetchAdvertisingId(new ActionCallback2(this, 3, callback));
                // Returning here stops the null result below from also reaching the callback once
                // a fetch has started.
                return;
            }
        }
        callback.onResult2(null);
    }
}
