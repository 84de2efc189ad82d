package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the state of each browser feature (BrowserFeature.State); updates run on its executor.
 * SwitchingCallbackAdapter kind 3 (onChanged) refreshes it from a new feature list, kind 3
 * (apply) sets a feature's state from a toggle request's outcome.
 */
public final class FeatureStateManager {
    public final TaskExecutor executor;
    public final Map<BrowserFeature, BrowserFeature.State> states = new HashMap<>();

    public FeatureStateManager(TaskExecutor executor) {
        this.executor = executor;
    }

    public void setState(BrowserFeature feature, BrowserFeature.State state) {
        states.put(feature, state);
    }

    public BrowserFeature.State getState(BrowserFeature feature) {
        BrowserFeature.State state = states.get(feature);
        return state != null ? state : BrowserFeature.State.DISABLED;
    }
}
