package unnamed;

import android.os.Handler;

/**
 * Sends the ad statistics (ad-dot impressions, AdImpressionTask): the queue their tasks run on,
 * where the request sender comes from, and the device's install details sent along.
 */
public final class AdStatsReporter {
    public Handler taskQueue;
    public Provider4<AdsRequestSender> senderProvider;
    public DeviceInfo2 deviceInfo;
}
