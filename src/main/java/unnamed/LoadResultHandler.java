package unnamed;

import com.opera.api.Callback;

import java.util.Collections;
import java.util.List;

/**
 * Receives the result of one load and hands it to its owner; kind picks the owner. Kind 0: an
 * AsyncLoader's onboarding-config load of url for the launch type; a success delivers the loaded
 * configs, a failure ends the load with none.
 */
public final class LoadResultHandler implements Callback<LoadResult> {
    public final int kind;
    public final Object target;
    public final Object options;
    public final String url;

    public LoadResultHandler(int kind, Object target, Object options, String url) {
        this.kind = kind;
        this.target = target;
        this.options = options;
        this.url = url;
    }

    @Override
    public final void onResult2(LoadResult result) {
        onLoadResult(result);
    }

    public final void onLoadResult(LoadResult result) {
        switch (kind) {
            case 0: {
                AsyncLoader loader = (AsyncLoader) target;
                List<? extends OnboardingConfig> configs = Collections.emptyList();
                if (result instanceof LoadResult.Success && ((LoadResult.Success) result).value instanceof List) {
                    configs = (List<? extends OnboardingConfig>) ((LoadResult.Success) result).value;
                }
                loader.deliverResult(url, (LaunchType) options, configs);
                break;
            }
            default:
                break;
        }
    }
}
