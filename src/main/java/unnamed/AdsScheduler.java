package unnamed;

/** The scheduler ad loads are timed with, handed to each provider's loader (AdProvider.Params); AdsCache.scheduler holds it. */
public final class AdsScheduler {
}
