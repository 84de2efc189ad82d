package unnamed;

import com.opera.android._ads.AdLifecycleController;
import com.opera.android._ads.FrequencyCache;

/**
 * Keeps an ad frequency cache in step with the ad lifecycle: its state is written when ads pause,
 * and entries that have run out are dropped when they resume.
 */
public final class LifecycleListener implements AdLifecycleController.LifecycleListener {
    public final FrequencyCache cache;

    public LifecycleListener(FrequencyCache cache) {
        this.cache = cache;
    }

    @Override
    public void onPause() {
        cache.saveState();
    }

    @Override
    public void onResume() {
        cache.removeExpired(System.currentTimeMillis());
    }
}
