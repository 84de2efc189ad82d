package unnamed;

import androidx.lifecycle.LifecycleObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * How the in-app messaging SDK is run: whether it is enabled at all, whether it runs against the
 * development environment, the user attributes it starts with, and whether it has been started.
 */
public final class LeanplumSettings implements LifecycleObserver {
    /** Set once in-app messages are not to be shown any more in this process. */
    public static volatile boolean messagesSuppressed;

    public final boolean enabled;
    public final boolean developmentMode;
    public final Map<String, Object> userAttributes = new HashMap<>();
    public boolean started;

    public LeanplumSettings(boolean enabled, boolean developmentMode) {
        this.enabled = enabled;
        this.developmentMode = developmentMode;
    }

    /** Keeps in-app messages from being shown from now on. */
    public static void suppressMessages() {
        messagesSuppressed = true;
    }
}
