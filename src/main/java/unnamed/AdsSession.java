package unnamed;

/** The ads session a provider's loader reports to through its SessionListener; AdsCache.session holds it. */
public final class AdsSession {
}
