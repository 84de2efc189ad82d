/*
 * Builds an immutable ad-site record from a JSON object, keeping only the id, title, URL and
 * aggregator id.
 */
package unnamed;

import org.json.JSONObject;

public final class AdSiteInfo {

    public final int id;
    public final String title;
    public final String url;
    public final String aggregatorId;

    public AdSiteInfo(int id, String title, String url, String aggId) {
        this.id = id;
        this.title = title;
        this.url = url;
        aggregatorId = aggId;
    }

    /**
     * Missing keys fall back to defaults rather than throwing: id becomes -1, title and aggregator
     * id become null, while url is read without a null fallback.
     */
    public static AdSiteInfo fromJson(JSONObject jsonData) {
        int id = jsonData.optInt("id", -1);
        String title = jsonData.optString("title", null);
        String url = jsonData.optString("url");
        String description = jsonData.optString("description", null);
        int admarvelSiteId = jsonData.optInt("admarvel_site_id", -1);
        String admarvelContentProvider = jsonData.optString("admarvel_ContentProvider", null);
        String admarvelAggregatorId = jsonData.optString("admarvel_aggregator_id", null);
        String styleId = jsonData.optString("style_id", null);
        String country = jsonData.optString("country", null);
        String language = jsonData.optString("language", null);

        // Only these four values reach the record; the other fields read above are dropped.
        return new AdSiteInfo(id, title, url, admarvelAggregatorId);
    }
}
