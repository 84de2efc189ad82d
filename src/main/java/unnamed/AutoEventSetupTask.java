/*
 * Refreshes a stored auto-event-setup flag in the background. When PlatformChecks' feature gate is
 * on and the app's settings have retryOnFailure set, it asks the Graph API's app node for
 * auto_event_setup_enabled, keyed by the device's advertiser id. It then saves the answer with the
 * task's timestamp into PlatformChecks.autoEventSetting.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.melritra.GraphRequest;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Stored as the setting's timestamp; it is fixed when the task is built, not when it runs.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override public final void run() {
        long j = this.timestamp;
        // Skips all work while Logger3 marks PlatformChecks as crashing, which leaves isFetching
        // untouched.
        if (Logger3.isCrashing(PlatformChecks.class)) {
            return;
        }
        try {
            if (PlatformChecks.featureGate.isEnabled()) {
                GatekeeperStore store = GatekeeperStore.INSTANCE;
                TaskConfig settings = GatekeeperStore.queryAppSettings(AppContext.getApplicationId(), false);
                if (settings != null && settings.retryOnFailure) {
                    Context context = AppContext.getApplicationContext();
                    AttributionIdentifiers identifiers = AttributionIdentifiers.COMPANION.fetch(context);
                    // Without an advertiser id no request is sent, since the query is keyed by it.
                    String advertiserId = (identifiers == null || identifiers.getAdvertiserId() == null) ? null : identifiers.getAdvertiserId();
                    if (advertiserId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", advertiserId);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        String tag = GraphRequest.TAG;
                        GraphRequest request = GraphRequest.Companion.newGraphPathRequest(null, "app", null);
                        request.parameters = bundle;
                        JSONObject json = request.executeAndWait().jsonObject;
                        if (json != null) {
                            PlatformChecks.Setting setting = PlatformChecks.autoEventSetting;
                            // A response that lacks the field is saved as false.
                            setting.value = json.optBoolean("auto_event_setup_enabled", false);
                            setting.timestamp = j;
                            PlatformChecks.Setting.save(setting);
                        }
                    }
                }
            }
            // Cleared after the gate and fetch whether or not they ran; a Throwable goes to
            // handleThrowable instead and skips this reset.
            PlatformChecks.isFetching.set(false);
        } catch (Throwable th) {
            Logger3.handleThrowable(PlatformChecks.class, th);
        }
    }
}
