package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

/**
 * Asks a news backend for the feed user's id (its device_id request): holds the request queue
 * the request goes through, the settings that decide whether the advertising id is sent, and the
 * A/B group sent with it.
 */
public final class DeviceIdFetcher {
    public final Context context;
    public final ImageConfig requestQueue;
    public final FeedBackend backend;
    public final SettingsHost userStore;
    public final SettingsManager settings;
    public final AbTestingConfig abTests;

    public DeviceIdFetcher(Context context, ImageConfig requestQueue, FeedBackend backend, SettingsHost userStore) {
        this.context = context;
        this.requestQueue = requestQueue;
        this.backend = backend;
        this.userStore = userStore;
        this.settings = ((OperaApplication) context.getApplicationContext()).getSettingsManager();
        this.abTests = AbTestingConfig.getInstance(context);
    }
}
