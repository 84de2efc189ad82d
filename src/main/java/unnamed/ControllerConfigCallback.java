/*
 * Handles the answer to an ads controller config request: clears the pending flag, marks tracking
 * FAILED when the config is null or the settings reject it, and drops it silently once the facade
 * is destroyed. Otherwise it saves the config and its request details to preferences and notifies
 * the settings listener only when the text differs from the current config.
 */
package unnamed;

import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsFacadeRef;
import com.opera.android._ads.AdsUrlSource;

public final class ControllerConfigCallback implements ConfigRequest.Callback {
    public final AdsManager2.ConfigReader controller;
    public final AdsUrlSource.Urls urlSource;
    public final long requestTimeMs;

    public ControllerConfigCallback(AdsManager2.ConfigReader controller, AdsUrlSource.Urls urlSource, long requestTimeMs) {
        this.controller = controller;
        this.urlSource = urlSource;
        this.requestTimeMs = requestTimeMs;
    }

    @Override
    public final void onResult(String config, String fullUrl, BaseAdsSettings baseAdsSettings) {
        AdsManager2.ConfigReader controller = this.controller;
        // Cleared first so every exit path, including the early returns, leaves no request marked
        // pending.
        controller.requestPending = false;
        TrackingType newType = TrackingType.FAILED;
        SessionTracker sessionTracker = (SessionTracker) controller.sessionTracker;
        if (config == null) {
            sessionTracker.setTrackingType(newType);
            return;
        }
        if (((AdsFacadeRef) controller.facadeRef).facade.isDestroyed()) {
            // Unlike the other early exits, this one leaves the tracking type untouched.
            return;
        }
        ActivityWrapper<AdsSettings> activityWrapper = controller.settings;
        if (!activityWrapper.get().update(config, baseAdsSettings)) {
            sessionTracker.setTrackingType(newType);
            return;
        }
        // The change test is taken before the new config is written below.
        boolean isHasChanged = !config.equals(controller.currentConfig());
        // apply() commits asynchronously; lastIpAddress is read after update has run on the
        // settings.
        controller.preferences.get().edit()
                .putString("controller_config_data", config)
                .putString("controller_config_url", this.urlSource.primary.toString())
                .putString("controller_config_full_url", fullUrl)
                .putLong("controller_config_timestamp", System.currentTimeMillis())
                .putLong("controller_config_request_time", this.requestTimeMs)
                .putString("ads_config_last_ip_address", activityWrapper.get().lastIpAddress)
                .apply();
        if (isHasChanged) {
            AdsSettings adsSettings = activityWrapper.get();
            controller.settingsListener.onSettingsChanged(adsSettings);
        }
    }
}
