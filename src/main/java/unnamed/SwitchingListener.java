package unnamed;

/**
 * The listener slot of the ad sources: AdsCache hands it to each request loader and provider chain,
 * which keep it on AbstractAdsProvider. No source reports to it (the calls it was for are not in
 * the sources), so it declares nothing yet. The other places that once built a SwitchingListener
 * with a case number write their callback in place.
 */
public interface SwitchingListener {
}
