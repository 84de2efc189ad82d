package unnamed;

/** A request to turn a browser feature on or off, and its outcome. */
public final class FeatureToggle {
    /** What a toggle request asks for. */
    public enum Action {
        ENABLE,
        DISABLE
    }

    /** The outcome of a toggle request. */
    public static final class Result {
        public final Action action;
        public final boolean success;

        public Result(Action action, boolean success) {
            this.action = action;
            this.success = success;
        }
    }

    /** Applies a toggle request's result to the manager's state of the feature. */
    public static final class Processor {
        public final FeatureStateManager manager;
        public final BrowserFeature feature;

        public Processor(FeatureStateManager manager, BrowserFeature feature) {
            this.manager = manager;
            this.feature = feature;
        }
    }

    private FeatureToggle() {
    }
}
