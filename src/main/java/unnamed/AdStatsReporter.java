package unnamed;

import android.os.Handler;

/**
 * Sends the ad statistics (ad-dot impressions, AdImpressionTask): the queue their tasks run on,
 * where the request sender comes from, and the device's install details sent along. It is also
 * the tracking dispatcher the ad tracking URLs go through (the ads core hands one object, its
 * ProviderInitializer, to AdsEventLogger as this and to AdEventTracker as that).
 */
public class AdStatsReporter extends TrackingDispatcher {
    public Handler taskQueue;
    public Provider4<AdsRequestSender> senderProvider;
    public DeviceInfo2 deviceInfo;

    public AdStatsReporter(Provider4<ClientConfig> clientProvider) {
        super(clientProvider);
    }
}
