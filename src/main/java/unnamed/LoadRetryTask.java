package unnamed;

import com.opera.android._ads.AdsLoader2;

/**
 * Runs when a placement's request cooldown is over: the placement leaves its waiting state and
 * tries its load again for the ads it shows now.
 */
public final class LoadRetryTask implements Runnable {
    public final AdsLoader2 loader;

    public LoadRetryTask(AdsLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.state != 2) {
            return;
        }
        loader.state = 0;
        if (loader.lifecycle != null) {
            loader.maybeLoad(loader.lifecycle.countAds());
        }
    }
}
