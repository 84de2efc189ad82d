package unnamed;

import com.opera.android._ads.AdLoader;
import com.opera.api.Callback;

/**
 * Told why a load ended without an ad. Kind 0: the interstitial AdLoader's load - the load is over
 * (the failure is kept as lastError), and a load asked for meanwhile runs now.
 */
public final class FailCallback implements Callback<AdsLoadStatus> {
    public final Object target;
    public final int kind;

    public FailCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult2(AdsLoadStatus status) {
        switch (kind) {
            case 0: {
                AdLoader loader = (AdLoader) target;
                loader.loading = false;
                loader.lastError = status;
                if (loader.retryQueued) {
                    loader.retryQueued = false;
                    loader.load();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown fail callback kind " + kind);
        }
    }
}
