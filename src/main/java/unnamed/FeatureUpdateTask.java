package unnamed;

import java.util.List;

/**
 * A step run on the feature state manager's executor with a new list of features (kind 0: every
 * listed feature is enabled); it hands the list on to the next step.
 */
public final class FeatureUpdateTask implements Mapper<Object, Object> {
    public final FeatureStateManager manager;
    public final int kind;
    public final List<?> features;

    public FeatureUpdateTask(FeatureStateManager manager, int kind, List<?> features) {
        this.manager = manager;
        this.kind = kind;
        this.features = features;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 0) {
            for (Object feature : features) {
                if (feature instanceof BrowserFeature) {
                    manager.setState((BrowserFeature) feature, BrowserFeature.State.ENABLED);
                }
            }
        }
        return features;
    }
}
