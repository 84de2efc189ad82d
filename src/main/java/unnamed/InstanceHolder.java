package unnamed;

import android.content.Context;

/**
 * Lazily creates a single {@link ConfigStore}, built from the application context when one is
 * available.
 */
public final class InstanceHolder {
    public static InstanceHolder instance = null;
    public static final InstanceHolder INSTANCE = new InstanceHolder();
    public ConfigStore store = null;

    public static ConfigStore getStore(Context cxt) {
        ConfigStore cs;
        // Locking on INSTANCE ensures concurrent callers share one ConfigStore.
        synchronized (INSTANCE) {
            if (INSTANCE.store == null) {
                Context cxt2 = cxt.getApplicationContext();
                // The application context is preferred so the store does not keep a shorter-lived
                // context. The given one is used only when it is null.
                if (cxt2 == null) cxt2 = cxt;
                INSTANCE.store = new ConfigStore(cxt2);
            }
            cs = INSTANCE.store;
        }
        return cs;
    }
}
