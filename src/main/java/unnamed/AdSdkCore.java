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

    public static final class Holder {
        public static final AdSdkCore core = new AdSdkCore();
    }
}
