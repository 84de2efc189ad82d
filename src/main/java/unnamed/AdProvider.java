package unnamed;

import android.app.Activity;

import com.opera.android._ads.AdManager;

/**
 * An ad network's provider (com.opera.android._ads.AdLoader tries AdProviders.primary(), then
 * the secondary one): it says whether its SDK is there and makes a loader for a request's params.
 */
public interface AdProvider {
    boolean isAvailable();

    AdLoader3 createLoader(Params params);

    /** What a loader is made with: where ads show, in which format and for which placement. */
    final class Params {
        public final Activity activity;
        public final AdFormat format;
        public final String placementId;
        public final AdsEnvironment environment;
        public final AdsTracker tracker;
        public final AdsScheduler scheduler;
        public final SessionListener sessionListener;
        public final AdManager adManager;
        public final ZoomLevel zoom;
        public final SwitchingListener eventBus;

        public Params(Activity activity, AdFormat format, String placementId, AdsEnvironment environment, AdsTracker tracker,
                AdsScheduler scheduler, SessionListener sessionListener, AdManager adManager, ZoomLevel zoom, SwitchingListener eventBus) {
            this.activity = activity;
            this.format = format;
            this.placementId = placementId;
            this.environment = environment;
            this.tracker = tracker;
            this.scheduler = scheduler;
            this.sessionListener = sessionListener;
            this.adManager = adManager;
            this.zoom = zoom;
            this.eventBus = eventBus;
        }
    }
}
