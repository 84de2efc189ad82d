package unnamed;

import android.content.Context;

/**
 * The ad SDK's settings store: the context whose "ad_config" preferences hold the ad
 * configuration (MiscCallbacks reads the OM script's last-modified time there).
 */
public final class AdPreferences {
    public final Context context;

    public AdPreferences(Context context) {
        this.context = context;
    }

    /** The one store, once made. */
    public static final class Holder {
        public static AdPreferences instance;

        private Holder() {
        }
    }
}
