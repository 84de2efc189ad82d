/*
 * Handles attribution results by passing them along in three steps, and only when the result
 * carries a value map. First it schedules a deferred action on the loader. Then it sends the
 * campaign and ad fields, with the AppsFlyer ID for this app, to the sink and saves four of those
 * fields in shared preferences. Last it sends three Facebook IDs to the same sink. All
 * collaborators are set once in the constructor and never replaced.
 */
package unnamed;

import android.content.Context;

import com.vellatec.AppsFlyerLib;

public final class AppsFlyerAttributionListener implements AttributionApi.Listener {

    public final NewsDataSource attributionSink;
    public final BrowserEventSink sessionStore;
    public final PackageInfoCache loader;
    public final Context appContext;

    public AppsFlyerAttributionListener(Context appContext, NewsDataSource attributionSink, BrowserEventSink sessionStore, PackageInfoCache loader) {
        this.attributionSink = attributionSink;
        this.sessionStore = sessionStore;
        this.loader = loader;
        // The application context is kept instead of the passed one, so this listener never holds
        // on to a shorter-lived context such as an Activity.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void onAttributionData(AttributionApi.AttributionData data) {
        // With no value map, nothing is scheduled, reported or saved.
        if (data.values == null) {
            return;
        }
        loader.runWhenLoaded(new DeferredAction4(this, 6, data));
        attributionSink.reportAttribution(
                AppsFlyerLib.getInstance().getAppsFlyerUID(appContext),
                data.get(AttributionApi.AttributionKey.ATTRIBUTE_CAMPAIGN),
                data.get(AttributionApi.AttributionKey.MEDIA_SOURCE),
                data.get(AttributionApi.AttributionKey.AF_SITEID),
                data.get(AttributionApi.AttributionKey.ADGROUP_ID),
                data.get(AttributionApi.AttributionKey.AF_ADSET_ID),
                data.get(AttributionApi.AttributionKey.AF_ADSET),
                data.get(AttributionApi.AttributionKey.AF_AD),
                data.get(AttributionApi.AttributionKey.ADGROUP),
                data.get(AttributionApi.AttributionKey.ADSET)
        );
        String campaign = data.get(AttributionApi.AttributionKey.ATTRIBUTE_CAMPAIGN);
        String source = data.get(AttributionApi.AttributionKey.MEDIA_SOURCE);
        String adgroupId = data.get(AttributionApi.AttributionKey.ADGROUP_ID);
        String adsetId = data.get(AttributionApi.AttributionKey.AF_ADSET_ID);
        // Mode 0 is private to the app, and apply() writes in the background. A null value from
        // data.get removes that key instead of storing a string.
        appContext.getSharedPreferences("news_push_tracker", 0).edit()
                .putString("npt_appsflyer_campaign", campaign)
                .putString("npt_appsflyer_source", source)
                .putString("npt_appsflyer_adgroup_id", adgroupId)
                .putString("npt_appsflyer_af_adset_id", adsetId)
                .apply();

        attributionSink.reportFacebook(
                data.get(AttributionApi.AttributionKey.FACEBOOK_AD_ID),
                data.get(AttributionApi.AttributionKey.FACEBOOK_CAMPAIGN_ID),

                data.get(AttributionApi.AttributionKey.FACEBOOK_ADSET_ID)
        );
    }
}
