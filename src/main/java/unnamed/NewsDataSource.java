package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's usage statistics: who the user is (browser and news ids, campaign) and the events the
 * start page and the favorites report. Events are kept in order, up to MAX_EVENTS, until taken.
 */
public class NewsDataSource {
    public static final int MAX_EVENTS = 500;

    /** One reported event: its name and values. */
    public static final class Event {
        public final String name;
        public final List<Object> values;
        public final long time;

        public Event(String name, Object... values) {
            this.name = name;
            this.values = Arrays.asList(values);
            this.time = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return name + values;
        }
    }

    public String userId;
    public String newsUserId;
    public String newsHost;
    public String campaign;
    public String cookiesPath;
    public String lastUrl;
    public String searchEngine = "";
    public final ArrayList<Event> events = new ArrayList<>();

    public synchronized void record(String name, Object... values) {
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(new Event(name, values));
    }

    /** The events recorded so far, which are then forgotten. */
    public synchronized List<Event> takeEvents() {
        List<Event> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewsUser(String userId, String host) {
        this.newsUserId = userId;
        this.newsHost = host;
    }

    /** Records when the app was first installed and from which store (null when unknown). */
    public void setInstallInfo(long firstInstallTime, String installer) {
        record("install", firstInstallTime, installer);
    }

    /** Records where the install came from: the store's, the intent's and the distribution's referrers, with the Play install and click times (-1 when unknown). */
    public void reportInstallReferrer(String referrer, String intentReferrer, String distributionReferrer, String source, long installTime, long clickTime, ReferrerStatus status) {
        record("install_referrer", referrer, intentReferrer, distributionReferrer, source, installTime, clickTime, status);
    }

    public void setString(String value) {
        this.searchEngine = value;
    }

    public void recordUrl(String url) {
        lastUrl = url;
        record("url", url);
    }

    public void onCookiesChanged(String path) {
        cookiesPath = path;
        record("cookies_changed", path);
    }

    public void onCampaignChanged(String campaign) {
        this.campaign = campaign;
        record("campaign", campaign);
    }

    public void recordInteraction(String region) {
        record("interaction", region);
    }

    public void reportOnboarding(ValueEnum2 level) {
        record("onboarding", level.value);
    }

    public void recordOpen(long time, boolean automated) {
        record("open", time, automated);
    }

    public void reportMarked(long time, boolean marked) {
        record("marked", time, marked);
    }

    public void reportHidden(boolean hidden) {
        record("hidden", hidden);
    }

    public void report(WebViewStatus status) {
        record("webview_status", status);
    }

    public void refresh() {
        record("refresh");
    }

    public void reportFavoriteClick(String extra, int itemId, int folderId, String title, boolean automated,
            int position, int folderPosition) {
        record("favorite_click", extra, itemId, folderId, title, automated, position, folderPosition);
    }

    public void reportFavoriteLoad(String extra, int itemId, int folderId, String title, long openTime,
            boolean automated, int position, int folderPosition) {
        record("favorite_load", extra, itemId, folderId, title, openTime, automated, position, folderPosition);
    }

    public void reportFavoriteImpression(String extra, int itemId, int folderId, String title, int position,
            int folderPosition) {
        record("favorite_impression", extra, itemId, folderId, title, position, folderPosition);
    }

    public void reportFavoriteRemoval(String extra, int itemId, int folderId, String title, int position,
            int folderPosition) {
        record("favorite_removal", extra, itemId, folderId, title, position, folderPosition);
    }

    /** The user's feedback on an ad: why it was unwanted, its network's kind and what it was. */
    public void reportAdFeedback(AdFeedbackReason reason, NavigationType networkType, String creativeId,
            String title, String message, String placement, String format) {
        record("ad_feedback", reason, networkType, creativeId, title, message, placement, format);
    }

    public void setInstallationId(String installationId) {
        record("installation_id", installationId);
    }

    public void setTurboClientId(String clientId) {
        record("turbo_client_id", clientId);
    }

    public void setNewsfeedEnabled(boolean enabled) {
        record("newsfeed_enabled", enabled);
    }

    public void setSimInfo(String mcc, String mnc, String carrier, String country, String mccMnc) {
        record("sim_info", mcc, mnc, carrier, country, mccMnc);
    }

    public void setLocationAccess(LocationAccess access) {
        record("location_access", access);
    }

    public void onCountryCodeChecked(boolean found) {
        record("country_code_checked", found);
    }

    public void onWindowMetricsChanged(int width, int height, float density, FormFactor formFactor) {
        record("window_metrics", width, height, density, formFactor);
    }

    public void recordNavigation(String referrer, String url, boolean userAction) {
        record("navigation", referrer, url, userAction);
    }

    public void reportAttribution(String uid, String campaign, String mediaSource, String siteId, String adGroupId,
            String adSetId, String adSet, String ad, String adGroup, String adSetName) {
        record("attribution", uid, campaign, mediaSource, siteId, adGroupId, adSetId, adSet, ad, adGroup, adSetName);
    }

    public void reportFacebook(String adId, String campaignId, String adSetId) {
        record("facebook_attribution", adId, campaignId, adSetId);
    }

    public void reportOpened(String id, String sourceId, int sourceRow, String url, long time, boolean automated,
            int position, int folderPosition) {
        record("suggestion_opened", id, sourceId, sourceRow, url, time, automated, position, folderPosition);
    }

    public void reportShown(String id, String sourceId, int sourceRow, String url, boolean automated,
            int position, int folderPosition) {
        record("suggestion_shown", id, sourceId, sourceRow, url, automated, position, folderPosition);
    }

    public void setGlobalState(String state) {
        record("global_state", state);
    }

    public void setState(String state) {
        record("state", state);
    }
}
