/*
 * Wraps an ad event listener so that, before each attach or click event goes on to the parent
 * listener, ads that implement TrackableAd have the event recorded locally and their impression or
 * click URLs pinged. Both callbacks route into trackUrls. For ads whose source is "adx" only,
 * trackUrls first appends a millisecond timestamp query parameter to URLs on the vendor domain. It
 * then fires one ping request per URL through the dispatcher's client. A ping that throws
 * IllegalArgumentException is reported to the crash reporter, and the loop carries on with the
 * next URL.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdsEventLogger;
import com.opera.android.crashhandler.CrashReporter;

import java.util.ArrayList;
import java.util.List;

public final class AdEventTracker extends ForwardingAdEventListener {
    /**
     * Built from the context in the constructor. It receives event code 1 for an attach and code 2
     * for a click.
     */
    public final EventRecorder eventRecorder;
    public final TrackingDispatcher trackingDispatcher;

    public AdEventTracker(Context context, AdsEventLogger adsEventLogger, TrackingDispatcher trackingDispatcher) {
        super(adsEventLogger);
        this.eventRecorder = new EventRecorder(context);
        this.trackingDispatcher = trackingDispatcher;
    }

    /**
     * Sends the ad's click tracking of the given kind (1 refused, 2 dismissed, 4 link opened, 5
     * converted, 6 next question, 7 submit tapped). The ad model carries no tracking URLs, so
     * nothing is sent.
     */
    public static void sendClickTracking(AdItem adItem, int kind) {
    }

    public final void onAdAttached(Ad2 ad, AdsSettings.AdsRequestOptions adsRequestOptions, boolean z) {
        if (ad instanceof TrackableAd) {
            TrackableAd trackableAd = (TrackableAd) ad;
            // The impression URLs are tagged with "impressionts" when they are stamped.
            this.eventRecorder.record(trackableAd, 1);
            trackUrls(trackableAd, trackableAd.getImpressionUrls(), "impressionts");
        }
        // Runs after the tracking and also for ads that are not TrackableAd, so the parent
        // listener sees every attach.
        super.onAdAttached(ad, adsRequestOptions, z);
    }

    /**
     * A click records event 2 and sends the click URLs tagged with "clickts".
     */
    public final void onAdEvent(ActivityAd ad, AdsSettings.AdsRequestOptions adsRequestOptions) {
        if (ad instanceof TrackableAd) {
            TrackableAd trackableAd = (TrackableAd) ad;
            this.eventRecorder.record(trackableAd, 2);
            trackUrls(trackableAd, trackableAd.getClickUrls(), "clickts");
        }
        super.onAdEvent(ad, adsRequestOptions);
    }

    /**
     * Stamping happens only when the ad is an AdxTrackableAd whose source equals "adx". Every
     * other ad sends its URLs unchanged.
     */
    public final void trackUrls(TrackableAd trackableAd, List<String> urls, String parameterName) {
        boolean isAdx = false;
        if (trackableAd instanceof AdxTrackableAd) {
            AdNetwork adNetwork = AdNetwork.FACEBOOK;
            if ("adx".equals(((AdxTrackableAd) trackableAd).source)) {
                isAdx = true;
            }
        }
        if (isAdx) {
            // One timestamp is taken per call and shared by all URLs in it, so the impressions or
            // clicks of one event carry the same value.
            String timestamp = String.valueOf(System.currentTimeMillis());
            ArrayList stampedUrls = new ArrayList(urls.size());
            for (String url : urls) {
                Uri uri = Uri.parse(url);
                // The check below needs a non-null host. A host longer than the 9-character domain
                // must end with a dot plus the domain, and a shorter or equal one must match it
                // exactly. So a subdomain such as "a." plus the domain passes, while a host that
                // only ends in the same letters with no dot before them fails.
                String host = uri.getHost();
                // Only the vendor's own hosts get the timestamp parameter
                if (host == null ? false
                        : host.length() > 9 ? host.endsWith(".".concat("x.example")) : host.equals("x.example")) {
                    // The caller's tag becomes the parameter name, so an impression URL gains
                    // impressionts=<ms> and a click URL gains clickts=<ms>.
                    stampedUrls.add(uri.buildUpon().appendQueryParameter(parameterName, timestamp).build().toString());
                } else {
                    stampedUrls.add(url);
                }
            }
            // Only this local variable is rebound. The caller's list is left as it was, and the
            // loop below sends the stamped copies.
            urls = stampedUrls;
        }
        for (String url : urls) {
            TrackingDispatcher trackingDispatcher = this.trackingDispatcher;
            try {
                new UrlPingRequest(trackingDispatcher.clientProvider.get(), url, null).send();
            } catch (IllegalArgumentException unused) {
                // The failure is reported rather than rethrown, so the remaining URLs in the list
                // are still sent.
                CrashReporter.report(new TrackingDispatcher.TrackingFailure(url));
            }
        }
    }
}
