package unnamed;

import android.os.SystemClock;

import com.opera.android._ads.AdsManager2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad placement's configuration as the ads config store delivers it (ResultRouter kind 2, for
 * AdRequestLoader): whether the placement is disabled and its providers, in the order they are
 * tried. AdProviderKey keys cached provider chains on it.
 */
public final class AdPlacementConfig {
    public final boolean disabled;
    public final List<AdProviderConfig> providers;

    public AdPlacementConfig(boolean disabled, List<AdProviderConfig> providers) {
        this.disabled = disabled;
        this.providers = providers;
    }

    /** The elapsed-realtime moment after which the config is fetched again (AdRequestLoader); 0 = at once. */
    public long refreshAt;

    /**
     * The config in a provider config response's text (data) for the provider, or null when the
     * text is not a JSON object (told to errors). A stored config (read back from preferences) is
     * due for refresh at once; a fresh one after the store's lifetime.
     */
    public static AdPlacementConfig parse(String data, String providerId, ClassLoaderHelper errors, boolean stored) {
        try {
            JSONObject json = new JSONObject(data);
            AdPlacementConfig config = new AdPlacementConfig(json.optBoolean("disabled"), new ArrayList<AdProviderConfig>());
            config.refreshAt = stored ? 0L : SystemClock.elapsedRealtime() + AdsManager2.ConfigStore.lifetime;
            return config;
        } catch (JSONException e) {
            errors.onError("Invalid providers config of " + providerId, e);
            return null;
        }
    }
}
