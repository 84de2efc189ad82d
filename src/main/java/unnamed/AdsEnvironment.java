package unnamed;

/** The ads engine's environment handed to each provider's loader (AdProvider.Params); AdsCache.environment holds it. */
public final class AdsEnvironment {
}
