package unnamed;

import android.content.Context;

/**
 * The configuration store that {@link InstanceHolder} creates once, for the application context.
 */
public final class ConfigStore {
    public final Context context;

    public ConfigStore(Context context) {
        this.context = context;
    }
}
