/*
 * Fetches native ads from an ad server's search endpoint and turns the JSON reply into ad objects.
 * createRequest first checks a backoff window kept in lastBackoffTimestamp and inBackoff; if it is
 * open it fails the request at once, otherwise it returns a SearchAdsRequest stamped with the
 * current elapsed-realtime. That request's load runs an AdSearchTask on the services executor, and
 * its onLoadFailed records the stamp as the start of the next backoff. parseAds converts a reply
 * into ads, each given a click handler that reports the click and opens the click URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.AdServerConfig;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.BrowserUtils;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GbSdkAdProvider extends AdProviderBase
{
    public final String partnerId;
    public final String token;
    public final long extendedBackoffMillis;
    public final long normalBackoffMillis;
    public final AdServices services;
    public final String placementId2;
    /**
     * Shared by every provider instance; parseAds takes one id per ad built and increments it.
     */
    public static int nextAdId;
    /**
     * Chooses the extended rather than the normal backoff length in createRequest.
     */
    public boolean inBackoff;
    /**
     * Elapsed-realtime millis of the request that last failed; -1 means no failure yet, which
     * turns the backoff check off.
     */
    public long lastBackoffTimestamp;
    
    public GbSdkAdProvider(final Activity activity, final AdProviderOptions options, final AdServices services, final AdEventReporter eventReporter, final AdProviderConfig config, final AdCache cache, final AdManager adManager, final AddressListObserver addressListObserver) {
        super("GbSdkProvider", activity, AdProviderType.GB_ONLINE, AdFormat.NATIVE, config.partnerId, options, eventReporter, null, cache, adManager, ZoomLevel.of(config.minZoomLevel, config.maxZoomLevel), addressListObserver);
        this.lastBackoffTimestamp = -1L;
        this.services = services;
        this.placementId2 = config.placementId2;
        this.partnerId = config.partnerId;
        this.token = config.token;
        // Config gives seconds; for example 30 seconds becomes 30000 ms.
        this.normalBackoffMillis = TimeUnit.SECONDS.toMillis(config.backoffSeconds);
        this.extendedBackoffMillis = TimeUnit.SECONDS.toMillis(config.extendedBackoffSeconds);
    }
    
    @Override
    public final AdLoadTask createRequest(final AdRequest.Callback2 callback2, final AdRequest.RequestInfo requestInfo) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: a failure stamped at 10000 ms with a 30000 ms normal window rejects requests
        // until elapsed time reaches 40000; at exactly 40000 the sum no longer exceeds it and the
        // request goes ahead. A rejected request gets its error through the callback and null is
        // returned.
        if (this.lastBackoffTimestamp >= 0L && this.lastBackoffTimestamp + (this.inBackoff ? this.extendedBackoffMillis : this.normalBackoffMillis) > elapsedRealtime) {
            callback2.onDone(this.makeError("Backoff triggered"));
            return null;
        }
        // The creation time, not the completion time, is what a later failure records as the
        // backoff start.
        return new SearchAdsRequest(callback2, requestInfo.getConfig(), elapsedRealtime);
    }
    
    public final class SearchAdsRequest extends AbstractAdLoader
    {
        public final long requestTime;
        
        public SearchAdsRequest(final AdRequest.Callback2 callback2, final AdRequestConfig.AdsRequestOptions adsRequestOptions, final long requestTime) {
            super(GbSdkAdProvider.this, callback2, adsRequestOptions);
            this.requestTime = requestTime;
        }
        
        @Override
        public final void load() {
            final GbSdkAdProvider provider = GbSdkAdProvider.this;
            final AdServices services = provider.services;
            final String partnerId = provider.partnerId;
            final String token = provider.token;
            final ResultCallbackBase callback = new ResultCallbackBase(this, 2);
            // The URL is the configured base URI plus the path segments placementId2, ads and
            // search; the task runs on the executor, so load returns before any reply.
            final Uri.Builder builder = ((AdServerConfig.Values) ((AdConfigSupplier) services.adConfigProvider).get()).baseUri.buildUpon()
                    .appendPath(provider.placementId2).appendPath("ads").appendPath("search");
            final AdSearchTask task = new AdSearchTask(services, builder, callback, (HttpService) services.clientProvider.get(), partnerId, token);
            services.executor.execute(task);
        }
        
        public final void onLoadFailed(final String message, final boolean noFill, final boolean shouldRetry) {
            // Each failure restarts backoff with the normal length, measured from this request's
            // creation time.
            GbSdkAdProvider.this.inBackoff = false;
            GbSdkAdProvider.this.lastBackoffTimestamp = this.requestTime;
            this.fail(message, noFill, shouldRetry);
        }
        
        public final ArrayList parseAds(final String s) throws JSONException {
            final JSONObject jsonObject = new JSONObject(s);
            // expirationTimestamp is wall-clock millis from the reply and applies to every ad in
            // it; when less than GbAdsResponse.minValidityMillis remains, the whole reply yields
            // an empty list without reading the array's entries.
            final long expirationTimestamp = jsonObject.getLong("expirationTimestamp");
            final JSONArray jsonArray = jsonObject.getJSONArray("ads");
            List entries;
            // Ads that expire too soon are dropped
            if (expirationTimestamp - System.currentTimeMillis() < GbAdsResponse.minValidityMillis) {
                entries = Collections.emptyList();
            }
            else {
                final int length = jsonArray.length();
                final ArrayList parsed = new ArrayList<>(length);
                int i = 0;
                nextAd:
                while (i < length) {
                    final JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(jsonArray.getJSONObject(i));
                    final String adType = jsonObjectWrapper.getString("adType");
                    // Each element's adType must equal the name of one of the types from
                    // ConcatUtil.values(2); ordinal 0 builds a single ad, 1 a grid. A name with no
                    // match throws IllegalArgumentException, which aborts the whole parse rather
                    // than skipping that element; after a match the labelled continue moves on to
                    // the next element.
                    for (final int type : ConcatUtil.values(2)) {
                        if (EnumNames.adTypeName(type).equals(adType)) {
                            final int ordinal = ConcatUtil.ordinal(type);
                            AdEntry entry;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new JSONException("Unknown ad type.");
                                }
                                // Grid cells are parsed as single ads sharing the reply's
                                // expiration, in array order.
                                final int rowCount = jsonObjectWrapper.getInt("rowCount");
                                final int columnCount = jsonObjectWrapper.getInt("columnCount");
                                final JsonArrayWrapper ads = jsonObjectWrapper.getJsonArray("ads");
                                final int count = ads.length();
                                final SingleAdEntry[] cells = new SingleAdEntry[count];
                                for (int j = 0; j < count; j++) {
                                    cells[j] = SingleAdEntry.parse(expirationTimestamp, ads.getObject(j));
                                }
                                entry = new GridAdEntry(rowCount, columnCount, cells);
                            }
                            else {
                                entry = SingleAdEntry.parse(expirationTimestamp, jsonObjectWrapper);
                            }
                            parsed.add(entry);
                            i++;
                            continue nextAd;
                        }
                    }
                    throw new IllegalArgumentException(adType);
                }
                entries = parsed;
            }
            final ArrayList list = new ArrayList<>(entries.size());
            if (!entries.isEmpty()) {
                final GbSdkAdProvider provider = GbSdkAdProvider.this;
                // One metadata object is shared by all ads of this reply.
                final AdMetadata metadata = new AdMetadata(provider.partnerId, this.requestParams, provider.providerType, provider.format, provider.placementId2, provider.slotId, provider.slotConfig);
                for (final AdEntry entry : (List<AdEntry>) entries) {
                    // Ids come from the static counter: with it at 5 and three entries the ads get
                    // 5, 6 and 7 and the counter ends at 8.
                    list.add(entry.toAd(new AdClickHandler(provider.context), metadata, GbSdkAdProvider.nextAdId++));
                }
            }
            return list;
        }
    }
    
    /**
     * Handles a click on a GbAd: the click is reported, a web URL's site permission is granted,
     * and the URL is opened.
     */
    public static final class AdClickHandler implements Callback
    {
        public final Context context;
        public final LazyService permissionStore;
        
        public AdClickHandler(final Context context) {
            this.context = context;
            final OperaApplication application = (OperaApplication) context.getApplicationContext();
            this.permissionStore = new LazyService(application, 7);
        }
        
        @Override
        public final void onResult2(final Object o) {
            final GbAd ad = (GbAd) o;
            final String clickUrl = ad.getClickUrl();
            ad.reportClick();
            final Uri uri = Uri.parse(clickUrl);
            if (UrlUtils.isWebUrl(uri)) {
                final String sanitizedUrl = BrowserUtils.getSanitizedUrl(uri);
                final SitePermissionManager permissions = (SitePermissionManager) this.permissionStore.get();
                // Permission is set only for web URLs whose sanitized form is non-empty.
                if (!TextUtils.isEmpty(sanitizedUrl)) {
                    permissions.resolvePermission(sanitizedUrl, Permission.GRANTED);
                }
            }
            // This branch picks between an external VIEW intent with the raw click URL and an
            // in-app navigation of the normalized URL posted as a new task.
            if (ConcatUtil.ordinal(1) == 1) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the context here may
                // not be an Activity.
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(clickUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            else {
                final BrowserNavigator.NavigationRequest navigation = BrowserNavigator.createRequest(UrlUtils.normalize(clickUrl), DeepLinkRouter.Ad, false);
                navigation.disposition = 0;
                NewsFeedUtils.postNewTask(navigation);
            }
        }
    }
}
