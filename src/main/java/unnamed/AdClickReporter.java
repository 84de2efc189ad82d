package unnamed;

import com.opera.android._ads.AdsTwoUrlSource;

/**
 * Reports ad clicks (AdClickRunnable): where the HTTP client comes from, the click URLs, and the
 * device's install details sent along (as AdStatsReporter keeps them for impressions).
 */
public class AdClickReporter {
    public Provider4<ClientConfig> configProvider;
    public AdsTwoUrlSource urlsSupplier;
    public DeviceInfo2 deviceInfo;
}
