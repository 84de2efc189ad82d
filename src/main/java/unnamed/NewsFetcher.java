/*
 * Builds an ad fetch request from device, locale, network and SDK settings, posts it as JSON to
 * the configured server, and turns the JSON reply into a pooled ad result. fetch gathers the
 * request fields into an AdFetchParams, serialises them into the body, picks the base URL and
 * enqueues a FetchTask whose callback does the rest. That callback parses the ads and fetch config
 * and lets the config update shared AdConfig values, such as the region used as base URL by later
 * fetches. It then filters the items, pools the survivors under the request's placement key and
 * reports one Result to the caller's callback. Network errors skip all of this and report only an
 * error code.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.opera.api.Callback;

public final class NewsFetcher extends AdFetcher
{
    public static final int NONE = 0;

    public final Context context;
    /**
     * Always a RequestContext, since the constructor only accepts that type. onResponse relies on
     * this when it casts the listener back.
     */
    public final Callback2 callback;

    public NewsFetcher(Context context, RequestContext callback)
    {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Fetches ads for the given request.
     *
     * @param snapshot request snapshot
     */
    @Override
    public final void fetch(AdRequestParams snapshot, Callback<AdFetcher.Result> callback)
    {
        // Stays empty if building the JSON body throws; the task is enqueued either way.
        String requestBody = "";
        AdSdkCore sdk = ((AdSdkCore.Holder) null).core;
        AdTracker tracker = sdk.tracker;
        // Runs when the fetch task completes. It reads snapshot and the outer callback, so every
        // result for this request reaches that one callback.
        ResponseCallback4 responseCallback = new ResponseCallback4()
        {
            @Override
            public final void onResponse(Object contents) {
                AdRequestParams request = snapshot;
                NativeAdData outText;
                try {
                    // A JSONException anywhere in parsing, including a reply that is not a JSON
                    // object, turns the whole parse into null, which is later reported as UNKNOWN.
                    JSONObject response = new JSONObject((String) contents);
                    // sessionId and message are read but not kept.
                    response.optString("sessionId");
                    int statusCode = response.optInt("statusCode");
                    response.optString("message");
                    // optLong gives 0 for a missing key. Every item built below shares this
                    // expiry, which is in seconds.
                    long expireTimestamp = response.optLong("expireTimestamp");
                    JSONArray adsJson = response.optJSONArray("ads");
                    ArrayList items;
                    if (adsJson != null && adsJson.length() > 0) {
                        items = new ArrayList<>(adsJson.length());
                        for (int i = 0; i < adsJson.length(); i++) {
                            JSONObject adJson = adsJson.getJSONObject(i);
                            String creativeType = adJson.optString("creativeType");
                            // A creativeType matching no AdFormat key stays ILLEGAL, and such an
                            // ad is kept only if the request's settings list ILLEGAL.
                            AdFormat format = AdFormat.ILLEGAL;
                            for (AdFormat candidate : AdFormat.values()) {
                                if (candidate.key.equals(creativeType)) {
                                    format = candidate;
                                    break;
                                }
                            }
                            if (request.settings.creativeTypes.contains(format)) {
                                JSONArray partsJson = adJson.optJSONArray("adParts");
                                // An ad without a non-empty adParts array is dropped here.
                                if (partsJson != null && partsJson.length() > 0) {
                                    ArrayList parts = AdParser.parseAdParts(partsJson, request.settings);
                                    items.add(new NativeAdData.AdItem(format, parts, expireTimestamp, request));
                                }
                            }
                        }
                    } else {
                        // A missing or empty ads array gives null items rather than an empty list,
                        // and later steps test for null.
                        items = null;
                    }
                    JSONObject configJson = response.optJSONObject("fetchConfig");
                    NativeAdData.VideoSettings fetchConfig;
                    if (configJson != null) {
                        // optInt gives 0 for a missing key, which the checks after parsing treat
                        // as no change.
                        int reqNum = configJson.optInt("reqNum");
                        int minAdNumInCache = configJson.optInt("minAdNumInCache");
                        int videoAutoPlayFlag = configJson.optInt("videoAutoPlayFlag");
                        boolean acceptsClickOnEntireAd = configJson.optBoolean("acceptsClickOnEntireAd", false);
                        String updatedAdServerUrl = configJson.optString("updatedAdServerUrl");
                        fetchConfig = new NativeAdData.VideoSettings(reqNum, updatedAdServerUrl, acceptsClickOnEntireAd,
                                minAdNumInCache, videoAutoPlayFlag);
                    } else {
                        fetchConfig = null;
                    }
                    outText = new NativeAdData(statusCode, items, fetchConfig);
                } catch (JSONException e) {
                    outText = null;
                }
                if (outText != null) {
                    NativeAdData.VideoSettings fetchConfig = outText.videoSettings;
                    // Only values of at least 1 replace the shared limits. For example, reqNum 4
                    // sets maxRetries to 4, while 0 keeps the old value. maxRetries becomes
                    // adCount in the next request.
                    if (fetchConfig != null) {
                        int reqNum = fetchConfig.width;
                        if (reqNum >= 1) {
                            AdConfig.maxRetries = reqNum;
                        }
                        int minAdNumInCache = fetchConfig.height;
                        if (minAdNumInCache >= 1) {
                            AdConfig.maxReserve = minAdNumInCache;
                        }
                        AdConfig.analyticsEnabled = fetchConfig.audioEnabled;
                        String url = fetchConfig.url;
                        // The server can move later fetches to a new base URL, but only to a
                        // non-empty http or https URL whose host passes isHostInDomains against
                        // trustedDomains. A value equal to the current region is not rewritten.
                        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url) && ArrayUtils.isHostInDomains(url, AdUtils.trustedDomains) && !TextUtils.equals(AdConfig.region, url)) {
                            AdConfig.region = url;
                        }
                    }
                }
                Callback2 listener = NewsFetcher.this.callback;
                AdErrorCode errorCode;
                // A parse failure gives UNKNOWN, and a non-zero statusCode maps through fromCode.
                // A zero status starts as NO_SUITABLE_AD and becomes null, meaning success, only
                // if items survive the filter below.
                if (outText == null) {
                    errorCode = AdErrorCode.UNKNOWN;
                } else if (outText.id != 0) {
                    errorCode = AdErrorCode.fromCode(outText.id);
                } else {
                    errorCode = AdErrorCode.NO_SUITABLE_AD;
                    List<NativeAdData.AdItem> list = outText.items;
                    if (list != null && !list.isEmpty()) {
                        // Items are only collected while looping and are handed to the ListRemoveAction action
                        // after the loop, so the loop never changes list. One item may be
                        // collected more than once.
                        ArrayList removed = new ArrayList();
                        for (NativeAdData.AdItem ad_item : list) {
                            // An item with no units goes straight to the collection at the end of
                            // the loop body. Other items are checked for installed apps, the
                            // listener and expiry first.
                            if (!ad_item.hasNoItems()) {
                                boolean installed = false;
                                for (NativeAdData.AdUnit ad_unit : ad_item.items) {
                                    // A unit counts only if its label is non-empty and names an
                                    // installed package.
                                    if (TextUtils.isEmpty(ad_unit.label) || !AdUtils.isPackageInstalled(context, ad_unit.label)) {
                                        continue;
                                    }
                                    // For an installed unit, only the first DISCARD tracker with a
                                    // non-null URL list has its URLs sent with that event.
                                    for (NativeAdData.ImpressionTrackers impressionTrackers : ad_unit.trackers) {
                                        AdEvent2 action = AdEvent2.DISCARD;
                                        if (impressionTrackers.header != action) {
                                            continue;
                                        }
                                        List<String> urls = impressionTrackers.urls;
                                        if (urls == null) {
                                            continue;
                                        }
                                        for (String e : urls) {
                                            AdTracker eventTracker = ((AdSdkCore.Holder) null).core.tracker;
                                            eventTracker.getClass();
                                            AdTracker.track(e, action);
                                        }
                                        break;
                                    }
                                    installed = true;
                                }
                                if (installed) {
                                    removed.add(ad_item);
                                }
                                // When a listener is set, every item whose first unit is not a
                                // BUMPER is also collected.
                                if (listener != null && ad_item.firstItem().kind != AdPartKind.BUMPER) {
                                    removed.add(ad_item);
                                }
                                // timestamp is in seconds, so the clock is divided by 1000 before
                                // comparing. Once the expiry is reached, the item is marked
                                // complete, and any complete item is collected below.
                                if (System.currentTimeMillis() / 1000L >= ad_item.timestamp) {
                                    ad_item.complete = true;
                                }
                                if (!ad_item.complete) {
                                    continue;
                                }
                            }
                            removed.add(ad_item);
                        }
                        CollectionUtils.forEach(removed, new ListRemoveAction(list, 2));
                        // Success needs at least one item still in list after the action has run
                        // over the collected items.
                        if (!list.isEmpty()) {
                            errorCode = null;
                        }
                    }
                }
                Callback outtext = callback;
                if (errorCode == null) {
                    NativeAdData.VideoSettings fetchConfig2 = outText.videoSettings;
                    List<NativeAdData.AdItem> list2 = outText.items;
                    // Video items take the server's autoplay mode only when both a fetch config
                    // and items exist.
                    if (fetchConfig2 != null && list2 != null) {
                        for (NativeAdData.AdItem adItem : list2) {
                            if (adItem.isVideo()) {
                                adItem.autoPlayMode = fetchConfig2.autoPlayMode;
                            }
                        }
                    }
                    NativeAdData.AdItem currentWrapper;
                    if (!TextUtils.isEmpty(null)) {
                        currentWrapper = list2.get(0);
                    } else {
                        ItemPool itemPool = ((AdSdkCore.Holder) null).core.itemPool;
                        itemPool.getClass();
                        ArrayList ads = new ArrayList();
                        for (NativeAdData.AdItem adItem2 : list2) {
                            if (adItem2.hasNoItems()) {
                                continue;
                            }
                            NativeAdData.AdCreative adCreative = adItem2.firstItem().creative;
                            adCreative.getClass();
                            boolean hasContent;
                            // The check group comes from NativeAdData$1, and only the creative of
                            // the item's first unit is checked. An item that fails its check is
                            // neither pooled nor reported to the listener.
                            switch (NativeAdData$1.$SwitchMap$unnamed$AdFormat[adCreative.adType.ordinal()]) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    hasContent = !TextUtils.isEmpty(adCreative.subtitle);
                                    break;
                                case 6:
                                    hasContent = !TextUtils.isEmpty(adCreative.headline)
                                            && !TextUtils.isEmpty(adCreative.body)
                                            && !TextUtils.isEmpty(adCreative.callToAction);
                                    break;
                                case 7:
                                case 8:
                                    hasContent = !TextUtils.isEmpty(adCreative.htmlContent);
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                    hasContent = !TextUtils.isEmpty(adCreative.sourceHtml)
                                            && !TextUtils.isEmpty(adCreative.landingUrl);
                                    break;
                                case 12:
                                    hasContent = !TextUtils.isEmpty(adCreative.mediaUrl);
                                    break;
                                case 13:
                                case 14:
                                    hasContent = adCreative.payload != null;
                                    break;
                                default:
                                    hasContent = true;
                                    break;
                            }
                            if (!hasContent) {
                                continue;
                            }
                            Objects.toString(adItem2);
                            // pool the ad under the request's placement key
                            HashMap pools = itemPool.entriesByKey;
                            // Each placement key has its own list, created with capacity 1 on
                            // first use. New ads are appended at its end, so older ads stay ahead
                            // of them.
                            String placementKey = request.key;
                            List pool = (List) pools.get(placementKey);
                            int index;
                            if (pool == null) {
                                pool = new ArrayList<>(1);
                                pools.put(placementKey, pool);
                                index = 0;
                            } else {
                                index = pool.size();
                            }
                            pool.add(index, adItem2);
                            if (adItem2.isVideo()) {
                                // entryCount grows only for video items added to the pool.
                                itemPool.entryCount++;
                            }
                            ads.add(adItem2);
                        }
                        // The listener is told only after all passing ads are pooled. The cast
                        // holds because the field is only set from the constructor's
                        // RequestContext.
                        if (listener != null && !ads.isEmpty()) {
                            RequestContext defaultCallback = (RequestContext) listener;
                            CollectionUtils.forEach(ads, new AdPooledAction(defaultCallback, 3, defaultCallback.adItem));
                        }
                        // With the default callback, no ad is taken and the pooled ads stay for
                        // later. Otherwise takeBest picks one for this request from the pool.
                        currentWrapper = outtext != Callback.DEFAULT_INSTANCE
                                ? ((AdSdkCore.Holder) null).core.itemPool.takeBest(request) : null;
                    }
                    outtext.onResult(new AdFetcher.Result(currentWrapper, null));
                } else {
                    outtext.onResult(new AdFetcher.Result(null, errorCode));
                }
            }

            @Override
            public final void onError(int error) {
                // Transport errors bypass parsing, filtering and the pool; the numeric code maps
                // straight to an AdErrorCode.
                AdFetcher.Result result = new AdFetcher.Result(null, AdErrorCode.fromCode(error));
                callback.onResult(result);
            }
        };
        tracker.getClass();
        String appKey = AdConfig.appKey;
        String appId = AdConfig.appId;
        String placementId = AdConfig.placementId;
        EnumMap adsByFormat = AdParser.typeMap;
        List<String> trustedDomains = AdUtils.trustedDomains;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Density is truncated to an int; only the height and width entries are used below.
        int[] screen = {(int) displayMetrics.density, displayMetrics.heightPixels, displayMetrics.widthPixels};
        // country code
        String adConfig = AdUtils.getAdConfig(context, "countryCode");
        // The stored countryCode is used as-is only in the demo package. For every other app, or
        // when it is empty, a code is derived below.
        if (TextUtils.isEmpty(adConfig) || !AdUtils.getPackageNameSafe(context).equals("com.opera.ad.demo")) {
            // A configured adUnitId wins outright. Otherwise the order is SIM country, then
            // network country (skipped when getPhoneType returns 2), then the geoCountryCode
            // setting, then the default locale's country. Only two-letter telephony answers count,
            // and the result is upper-cased, so a SIM value de becomes DE.
            if (TextUtils.isEmpty(AdConfig.adUnitId)) {
                String adUnitId = null;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) sdk.appContext.getSystemService("phone");
                    if (telephonyManager != null) {
                        // A RuntimeException from the SIM query leaves adUnitId null, so the
                        // network country is still tried.
                        try {
                            adUnitId = telephonyManager.getSimCountryIso();
                            if (adUnitId == null || adUnitId.length() != 2) {
                                adUnitId = null;
                            }
                        } catch (RuntimeException e) {
                        }
                        if (adUnitId == null && telephonyManager.getPhoneType() != 2) {
                            adUnitId = telephonyManager.getNetworkCountryIso();
                            if (adUnitId == null || adUnitId.length() != 2) {
                                adUnitId = null;
                            }
                        }
                    }
                } catch (RuntimeException e2) {
                }

                if (TextUtils.isEmpty(adUnitId)) {
                    adUnitId = AdUtils.getAdConfig(context, "geoCountryCode");
                }
                if (!TextUtils.isEmpty(adUnitId)) {
                    adConfig = adUnitId.toUpperCase();
                } else {
                    adConfig = Locale.getDefault().getCountry().toUpperCase();
                }
            } else {
                adConfig = AdConfig.adUnitId;
            }
        }

        // installed services
        final ArrayList installedServices = new ArrayList();
        // FACEBOOK is listed if any of the three named packages is installed.
        if (AdUtils.isPackageInstalled(context, "com.facebook.katana") || AdUtils.isPackageInstalled(context, "com.facebook.lite") || AdUtils.isPackageInstalled(context, "com.instagram.android")) {
            installedServices.add("FACEBOOK");
        }
        if (AdUtils.isPackageInstalled(context, "111com.android.vending")) {
            installedServices.add("GOOGLE_PLAY");
        }
        // language code
        String country = Locale.getDefault().getLanguage().toUpperCase();
        // Locale can report older language codes. These three are mapped to their current forms,
        // so Hebrew reported as iw is sent as HE.
        if (country.equalsIgnoreCase("NO")) {
            country = "NB";
        } else if (country.equalsIgnoreCase("IW")) {
            country = "HE";
        } else if (country.equalsIgnoreCase("IN")) {
            country = "ID";
        }

        String packageNameSafe = AdUtils.getPackageNameSafe(context);
        String appVersion;
        try {
            // Any failure reading the package info sends an empty app version.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e3) {
            appVersion = "";
        }
        String osVersion = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        String vendor = Build.MODEL;
        int width = screen[2];
        int height = screen[1];

        // the demo app gets a random id
        String operaId = AdUtils.getPackageNameSafe(context).equals("com.opera.ad.demo")
                ? UUID.randomUUID().toString().replaceAll("-", "").toLowerCase(Locale.US) : appId;
        String androidId;
        String hashedAndroidId;
        // The condition short-circuits. The Android ID is read and hashed with SHA-256 only when
        // placementId is empty and test mode is on. An empty value at any step leaves an empty
        // string, which keeps hashedAndroidId out of the body.
        if (!TextUtils.isEmpty(AdConfig.placementId) || !AdConfig.testMode
                || TextUtils.isEmpty(androidId = Settings.Secure.getString(context.getContentResolver(), "android_id"))
                || TextUtils.isEmpty(hashedAndroidId = HashUtils.hash(androidId, "SHA-256", false))) {
            hashedAndroidId = "";
        }
        // network operator
        String networkOperator = "";
        // A missing telephony service, a null operator or any throwable all send an empty operator
        // string.
        try {
            TelephonyManager telephonyManager2 = (TelephonyManager) ((AdSdkCore.Holder) null).core.appContext.getSystemService("phone");
            if (telephonyManager2 != null) {
                networkOperator = telephonyManager2.getNetworkOperator();
                if (networkOperator == null) {
                    networkOperator = "";
                }
            }
        } catch (Throwable th) {
            networkOperator = "";
        }

        String connectionType = ConnectionTypes.toName(NotificationBuilder2.getConnectionType(context));
        // userConsent is sent as the string true or false, taken from test mode.
        String userConsent = AdConfig.testMode ? "true" : "false";
        String bidderToken = snapshot.bidderToken;
        long duration = snapshot.duration;
        double latitude = snapshot.latitude;
        double longitude = snapshot.longitude;
        // Both timestamps are whole seconds from separate clock reads, so they can differ by one.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String placementKey = snapshot.key;
        // adCount is whatever a previous response's reqNum last set, or the configured default.
        int adCount = AdConfig.maxRetries;
        long currentTimeMillis2 = System.currentTimeMillis() / 1000;
        List singletonList = Collections.singletonList("SINGLE");

        EnumSet<AdFormat> enumSet = AdConfig.supportedFormats;

        List list2 = Collections.unmodifiableList(Arrays.asList(SdkFeature.values()));

        // The argument order must match the AdFetchParams constructor. The body below reads most
        // values back from it, but takes channelId, countryCode and the test-mode check from
        // locals or AdConfig directly.
        AdFetchParams fetchParams = new AdFetchParams(
                appKey,
                adConfig,
                installedServices,
                country,
                packageNameSafe,
                appVersion,
                osVersion,
                manufacturer,
                vendor,
                width,
                height,
                operaId,
                hashedAndroidId,
                placementId,
                networkOperator,
                connectionType,
                userConsent,
                bidderToken,
                duration,
                latitude,
                longitude,
                currentTimeMillis,
                placementKey,
                adCount,
                currentTimeMillis2,
                singletonList,
                enumSet,
                list2
        );


        // request body
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("channelId", appKey);
            jSONObject.put("countryCode", adConfig);
            // An empty list is left out of the body rather than sent as an empty array, here and
            // for the type lists below.
            if (!installedServices.isEmpty()) {
                JSONArray jSONArray = new JSONArray();
                Iterator it5 = installedServices.iterator();
                while (it5.hasNext()) {
                    jSONArray.put((String) it5.next());
                }
                jSONObject.put("availableServices", jSONArray);
            }
            jSONObject.put("languageCode", fetchParams.languageCode);
            jSONObject.put("appPackageName", fetchParams.appPackageName);
            jSONObject.put("appVersion", fetchParams.appVersion);
            jSONObject.put("sdkVersion", "1.12.2");
            jSONObject.put("deviceType", "PHONE");
            jSONObject.put("osType", "ANDROID");
            jSONObject.put("osVersion", fetchParams.osVersion);
            jSONObject.put("deviceVendor", fetchParams.deviceVendor);
            jSONObject.put("deviceModel", fetchParams.deviceModel);
            jSONObject.put("deviceScreenWidth", fetchParams.deviceScreenWidth);
            jSONObject.put("deviceScreenHeight", fetchParams.deviceScreenHeight);
            jSONObject.put("operaId", fetchParams.operaId);
            if (!TextUtils.isEmpty(fetchParams.hashedAndroidId)) {
                jSONObject.put("hashedAndroidId", fetchParams.hashedAndroidId);
            }
            // advertisingId is sent only in test mode.
            if (AdConfig.testMode) {
                jSONObject.put("advertisingId", fetchParams.advertisingId);
            }
            jSONObject.put("operator", fetchParams.operator);
            jSONObject.put("connectionType", fetchParams.connectionType);
            jSONObject.put("userConsent", fetchParams.userConsent);
            // JSONObject.put with a null value removes the key, so articleId never appears in the
            // body.
            jSONObject.put("articleId", null);
            jSONObject.put("bidderToken", fetchParams.bidderToken);
            jSONObject.put("duration", fetchParams.duration);
            jSONObject.put("latitude", fetchParams.latitude);
            jSONObject.put("longitude", fetchParams.longitude);
            jSONObject.put("positionTimestamp", fetchParams.positionTimestamp);
            jSONObject.put("placementKey", fetchParams.placementKey);
            jSONObject.put("adCount", fetchParams.adCount);
            // The floor price is always sent as zero.
            jSONObject.put("floorPriceInCent", (double) 0.0f);
            jSONObject.put("timestamp", fetchParams.timestamp);
            jSONObject.put("token", fetchParams.token);

            List<String> list3 = fetchParams.supportedAdTypes;
            if (!list3.isEmpty()) {
                JSONArray jSONArray2 = new JSONArray();
                Iterator<String> it6 = list3.iterator();
                while (it6.hasNext()) {
                    jSONArray2.put(it6.next());
                }
                jSONObject.put("supportedAdTypes", jSONArray2);
            }
            AbstractCollection<AdFormat> supportedFormats = fetchParams.supportedCreativeTypes;
            if (!supportedFormats.isEmpty()) {
                JSONArray jSONArray3 = new JSONArray();
                for (AdFormat next : supportedFormats) {
                    jSONArray3.put(next.key);
                }
                jSONObject.put("supportedCreativeTypes", jSONArray3);
            }

            List<SdkFeature> list4 = fetchParams.supportedFeatures;
            if (!list4.isEmpty()) {
                JSONArray jSONArray4 = new JSONArray();
                Iterator<SdkFeature> it7 = list4.iterator();
                while (it7.hasNext()) {
                    SdkFeature next2 = it7.next();
                    // Each feature with values becomes an object mapping its key to an array of
                    // those values. Features without values are dropped, so the array can be empty
                    // and still be sent.
                    if (!next2.values.isEmpty()) {
                        JSONArray jSONArray5 = new JSONArray();
                        Iterator<String> it8 = next2.values.iterator();
                        while (it8.hasNext()) {
                            jSONArray5.put(it8.next());
                        }
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put(next2.key, jSONArray5);
                        jSONArray4.put(jSONObject2);
                    }
                }
                jSONObject.put("supportedFeaturesList", jSONArray4);
            }
            jSONObject.put("omidpn", fetchParams.omidpn);
            jSONObject.put("omidpv", fetchParams.omidpv);
            // toString runs last, so a JSONException at any earlier put leaves requestBody empty.
            requestBody = jSONObject.toString();
        } catch (JSONException e4) {
        }


        // base url
        TaskQueue taskQueue = TaskQueue.getInstance();
        String defaultBaseUrl;
        // Debug mode uses the server-set region or the sandbox host. Otherwise, a non-empty region
        // replaces the default base URL.
        if (AdConfig.debugMode) {
            defaultBaseUrl = AdConfig.region;
            if (TextUtils.isEmpty(defaultBaseUrl)) {
                defaultBaseUrl = "https://ads-sandbox.example/";
            }
        } else {
            defaultBaseUrl = AdConfig.defaultBaseUrl;
            String region = AdConfig.region;
            if (!TextUtils.isEmpty(region)) {
                defaultBaseUrl = region;
            }
        }
        // The path is appended with no separator, so every base URL needs a trailing slash.
        String fetchUrl = defaultBaseUrl + "api/v1/sdk_fetch";


        taskQueue.getClass();
        // fetch returns after enqueueing; every outcome reaches the caller through
        // responseCallback.
        FetchTask task = new FetchTask(fetchUrl, requestBody, 3, 2, responseCallback);
        TaskQueue.enqueue(task);
    }

    /**
     * Declares no methods, so the stored listener is cast back to RequestContext before it is
     * used.
     */
    public interface Callback2 {
    }

    /**
     * The check group of each ad format, as the switch on an ad's creative in fetch() reads it: 1
     * needs a subtitle, 7 its HTML, 12 its media URL; formats left at 0 pass unchecked.
     */
    static final class NativeAdData$1 {
        static final int[] $SwitchMap$unnamed$AdFormat = new int[AdFormat.values().length];

        static {
            $SwitchMap$unnamed$AdFormat[AdFormat.NATIVE_INTERSTITIAL.ordinal()] = 1;
            $SwitchMap$unnamed$AdFormat[AdFormat.DISPLAY_HTML_300x250.ordinal()] = 7;
            $SwitchMap$unnamed$AdFormat[AdFormat.DISPLAY_HTML_320x480.ordinal()] = 8;
            $SwitchMap$unnamed$AdFormat[AdFormat.VIDEO_16x9.ordinal()] = 12;
        }
    }
    /** How a news video plays when picked (CallbackAdapter5.onSelected hands it to the model). */
    public enum PlaybackMode {
        INLINE,
        FULLSCREEN
    }

    /** A picked news item: whether it is a video, and the playback mode it takes if so. */
    public static final class Model {
        public final boolean video;
        public PlaybackMode playbackMode;

        public Model(boolean video) {
            this.video = video;
        }

        public boolean isVideo() {
            return video;
        }
    }
}
