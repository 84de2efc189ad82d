package unnamed;

import android.os.Bundle;

/** Hears analytics events by name with their parameters (ConfigHolder3 logs them to measurement). */
public interface EventListener {
    void logEvent(String name, Bundle params);
}
