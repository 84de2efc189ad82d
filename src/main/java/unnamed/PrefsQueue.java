package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The queue of pending topic operations an InstanceIdStore keeps in its preferences; writes go
 * through the store's executor.
 */
public final class PrefsQueue {
    public final SharedPreferences preferences;
    public final ScheduledExecutorService executor;

    public PrefsQueue(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    public static PrefsQueue create(SharedPreferences preferences, ScheduledExecutorService executor) {
        return new PrefsQueue(preferences, executor);
    }
}
