package unnamed;

import com.opera.android._ads.AdsFacade;

/**
 * Works out where ads go in a feed (AdsPlacementController.onSettingsChanged): the subclass builds
 * the placement, and the facade it was made with builds the ads for it.
 */
public abstract class PlacementResolver {
    public final AdsFacade facade;

    public PlacementResolver(AdsFacade facade) {
        this.facade = facade;
    }

    /** The placement, or null when the feed gets no ads. */
    public abstract AdsSettings.Placement resolve();
}
