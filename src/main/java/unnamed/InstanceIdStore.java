package unnamed;

import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The messaging registration's store: its preferences and the queue of pending topic operations
 * kept in them. One store is shared while something holds it (instanceRef is weak).
 */
public final class InstanceIdStore {
    public static Reference<InstanceIdStore> instanceRef;

    public final SharedPreferences preferences;
    public final ScheduledExecutorService executor;
    public PrefsQueue queue;

    public InstanceIdStore(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.preferences = preferences;
        this.executor = executor;
    }
}
