package unnamed;

/**
 * Where in the app a list's ads are placed (AdsScrollListener is made for one; AdRequest.createAd
 * makes an ad for it).
 */
public final class AdPlacement {
    public AdPlacement() {
    }
}
