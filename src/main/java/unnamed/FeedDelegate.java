package unnamed;

import java.util.ArrayList;

/**
 * A feature a feed hosts beside its own items (the ads of AdsPlacementController): the item class
 * it adds, the callbacks the feed calls while it fills a page, and the registry of the feed's
 * features it belongs to.
 */
public interface FeedDelegate {
    Class<?> getAdClass();

    Callbacks getPlacementListener();

    Registry getPlacementConfig();

    void onDestroy();

    /** Called by the feed while it builds its item list. */
    interface Callbacks {
        /** New feed entries start at position; the delegate adds its own items to the list. */
        void insertAds(int position, ArrayList items);
    }

    /** The feed's features: a delegate asks for a feature (by class) to be set up on the feed. */
    interface Registry {
        void requestFeature(Class<?> feature);

        /** The registry a feed section hands its delegates. */
        interface Default extends Registry {
        }
    }
}
