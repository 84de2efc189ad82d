package unnamed;

import java.util.List;

/**
 * A feature the ad SDK announces in its fetch requests ("supportedFeaturesList": {key: [values]}).
 * No feature is told anywhere, so none is announced.
 */
public enum SdkFeature {
    ;

    public final String key;
    public final List<String> values;

    SdkFeature(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }
}
