package unnamed;

import android.content.Context;

/**
 * The ad exchange SDK's one core (AdxAdsProvider sets it up once per process): the application
 * context it works in, its download receiver and its geocoder.
 */
public final class AdSdkCore {
    /** Set once the core's setup ran to its end. */
    public static volatile boolean started;

    public Context appContext;
    public DownloadCompleteReceiver receiver;
    public final GeocodeWorker geocoder = new GeocodeWorker();
    /** Fires the ads' tracking URLs (NewsFetcher). */
    public final AdTracker tracker = new AdTracker();
    /** The fetched ads waiting to be shown, by placement key (NewsFetcher). */
    public final ItemPool itemPool = new ItemPool();

    public static final class Holder {
        public static final AdSdkCore core = new AdSdkCore();
    }
}
