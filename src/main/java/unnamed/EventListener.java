package unnamed;

import android.os.Bundle;

/** Hears analytics events by name with their parameters (ConfigHolder3 logs them to measurement). */
public interface EventListener {
    /** ConfigHolder3 hears events here; a supplier-only listener (TabListHolder) hears none. */
    default void logEvent(String name, Bundle params) {
    }

    /** The value this supplier gives (TabListHolder reads a measurement flag here). */
    default Object zza() {
        return null;
    }
}
