package unnamed;

/** The ad event tracker handed to each provider's loader (AdProvider.Params); AdsCache.tracker holds it. */
public final class AdsTracker {
}
