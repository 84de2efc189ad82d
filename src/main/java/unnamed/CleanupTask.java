package unnamed;

import com.opera.android._ads.FrequencyCache;

/**
 * A delayed task the kind picks the work of; the target must have the type that kind casts it to.
 */
public final class CleanupTask implements Runnable {
    public final Object target;
    public final int kind;

    public CleanupTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                // The show-frequency window has passed: expired entries go when the state is saved,
                // which also clears the pending task.
                ((FrequencyCache) target).saveState();
                return;
            default:
                throw new IllegalStateException("Unknown cleanup kind " + kind);
        }
    }
}
