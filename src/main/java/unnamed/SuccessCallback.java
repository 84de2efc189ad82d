package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdLoader;
import com.opera.api.Callback;

/**
 * Told of the ad a load brought. Kind 0: the interstitial AdLoader's load - the load is over and
 * the ad waits as its pendingLoad (which holds back the next load until it can show).
 */
public final class SuccessCallback implements Callback<Ad2> {
    public final Object target;
    public final int kind;

    public SuccessCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult2(Ad2 ad) {
        switch (kind) {
            case 0: {
                AdLoader loader = (AdLoader) target;
                loader.loading = false;
                loader.pendingLoad = ad;
                return;
            }
            default:
                throw new IllegalStateException("Unknown success callback kind " + kind);
        }
    }
}
