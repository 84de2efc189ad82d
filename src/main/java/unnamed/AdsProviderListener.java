package unnamed;

/** The listener an ads provider module reports its state changes to (AdsLoader2.AdsConfig.listener). */
public interface AdsProviderListener extends AbstractAdsProvider.Listener {
}
