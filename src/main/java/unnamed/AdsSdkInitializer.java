package unnamed;

import android.content.Context;

/**
 * Starts the mobile ads SDK once per process: the settings service is created and initialized
 * under the manager's lock; later calls, and calls while a start is running, do nothing.
 */
public final class AdsSdkInitializer {
    private AdsSdkInitializer() {
    }

    public static void initialize(Context context) {
        MobileAdsManager manager = MobileAdsManager.getInstance();
        synchronized (manager.lock) {
            if (manager.initialized || manager.initializing) {
                return;
            }
            manager.initializing = true;
            try {
                manager.createService(context);
                manager.initialize(context);
                manager.initialized = true;
            } finally {
                manager.initializing = false;
            }
        }
    }
}
