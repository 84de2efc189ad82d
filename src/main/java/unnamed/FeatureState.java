package unnamed;

import java.util.concurrent.Future;

/**
 * The state of a feature that can be switched on and off (ToggleListener switches one as its
 * enabled flag changes).
 */
public abstract class FeatureState {
    /**
     * A feature turned on by start() while enabled; turning it off cancels its pending task
     * without interrupting it.
     */
    public abstract static class Toggleable extends FeatureState {
        public boolean enabled;
        public Future<?> pendingTask;

        /** Starts the feature's work; called once each time it is enabled. */
        public abstract void start();
    }
}
