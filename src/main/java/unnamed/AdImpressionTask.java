/*
 * Records one ad impression. run builds an event name from the placement and ad size, picks the
 * primary or fallback URL for the placement, and finds or creates the sender's pending queue for
 * that name and URL. The ad's key info becomes a queue entry that is added, sent at once and then
 * persisted with the queue.
 */
package unnamed;

import android.net.Uri;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdsTwoUrlSource;

import java.util.HashMap;

public final class AdImpressionTask implements Runnable {
    public final AdStatsReporter owner;
    public final int placement;
    public final Ad2 adData;
    public final String tag;

    public AdImpressionTask(AdStatsReporter tracker, int placement, Ad2 ad, String tag) {
        this.owner = tracker;
        this.placement = placement;
        adData = ad;
        this.tag = tag;
    }

    @Override
    public final void run() {
        AdStatsReporter tracker = owner;
        AdsRequestSender adsRequestSender = tracker.senderProvider.get();
        String tag = this.tag;
        DeviceInfo2 deviceInfo = tracker.deviceInfo;
        // Without device info, the feed key falls back to an empty referrer.
        String referrer = "";
        if (deviceInfo != null) {
            referrer = deviceInfo.referrer;
        }
        String feedKey = referrer;
        int placement = this.placement;
        String eventName = "ad_dot_" + ConstantNames.getEventType(placement) + "_" + adData.adSize.name();
        AdsTwoUrlSource urlSource = adsRequestSender.adsSettings;
        // ordinalOf must give 0 or 1 here: 0 takes the primary URL, 1 the fallback, and anything
        // else throws IllegalArgumentException.
        int urlIndex = ConcatUtil.ordinalOf(placement);
        Uri uri;
        if (urlIndex != 0) {
            if (urlIndex != 1) {
                throw new IllegalArgumentException();
            }
            uri = ((AdsTwoUrlSource.Urls) ((LazySupplier) urlSource).get()).fallback;
        } else {
            uri = ((AdsTwoUrlSource.Urls) ((LazySupplier) urlSource).get()).primary;
        }
        // Queues are keyed by event name plus URL, so the same event sent to the primary and
        // fallback URLs lands in separate queues, each created on first use.
        String queueKey = eventName + uri;
        HashMap pendingRequests = adsRequestSender.pendingRequests;
        AdsRequestSender.PendingQueue pq = (AdsRequestSender.PendingQueue) pendingRequests.get(queueKey);
        if (pq == null) {
            pq = new AdsRequestSender.PendingQueue(adsRequestSender.prefs, adsRequestSender.clock, eventName, uri, feedKey);
            pendingRequests.put(queueKey, pq);
        }
        Ad2.AdKey adKey = adData.info;
        // An ad with no info yields no entry, so nothing is queued, sent or saved.
        AdsRequestSender.QueueEntry entry = adKey == null ? null : new AdsRequestSender.QueueEntry(adKey.id, adKey.tag, adData.uuid, 0, adKey.extra, tag);
        if (entry != null) {
            pq.entries.add(entry);
            entry.send(pq.clock, pq.uri, pq.feedKey, pq.resultCallback);
            pq.save();
        }
    }
}
