/*
 * Holds one publisher's profile parsed from JSON, with identity based only on publisher_id.
 * fromJson requires an id, a name and a logo, and turns empty optional strings into null. equals
 * and hashCode compare ids alone, and toString appends a formatted count from the mutable
 * feedbackCounter when that count is non-zero.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublisherInfo {
    public final int subscribers;
    public final int posts;
    public final long lastUpdateTime;
    public final String infraFeedback;
    public final String description;
    public final String reason;
    public final String publisherId;
    public final String publisherName;
    public final String logoUrl;
    /**
     * The reference is final but its count can change after construction. It takes no part in
     * equals or hashCode, so changing it does not affect set or map membership.
     */
    public final IntHolder feedbackCounter = new IntHolder();

    public PublisherInfo(String publisherId, String publisherName, String logoUrl, String description, String reason, long lastUpdateTime, int subscribers, int posts, String infraFeedback) {
        this.publisherId = publisherId;
        this.publisherName = publisherName;
        this.logoUrl = logoUrl;
        this.description = description;
        this.reason = reason;
        this.lastUpdateTime = lastUpdateTime;
        this.subscribers = subscribers;
        this.posts = posts;
        this.infraFeedback = infraFeedback;
    }

    public static PublisherInfo fromJson(JSONObject jSONObject) throws JSONException {
        // getString throws its own JSONException when a key is absent, so the messages below are
        // reached only for a value that is present but empty. For example, a missing
        // publisher_logo fails inside getString, while "publisher_logo": "" produces no logo url.
        String string = jSONObject.getString("publisher_id");
        if (!TextUtils.isEmpty(string)) {
            String string2 = jSONObject.getString("publisher_name");
            if (!TextUtils.isEmpty(string2)) {
                String string3 = jSONObject.getString("publisher_logo");
                if (!TextUtils.isEmpty(string3)) {
                    String optString = jSONObject.optString("description");
                    String optString2 = jSONObject.optString("reason");
                    String optString3 = jSONObject.optString("infra_feedback");
                    // Numeric fields that are absent become 0 through optLong and optInt.
                    return new PublisherInfo(string, string2, string3, TextUtils.isEmpty(optString) ? null : optString, TextUtils.isEmpty(optString2) ? null : optString2, jSONObject.optLong("lastupdate_time"), jSONObject.optInt("subscribers"), jSONObject.optInt("posts"), TextUtils.isEmpty(optString3) ? null : optString3);
                }
                throw new JSONException("no logo url");
            }
            throw new JSONException("no publisher name");
        }
        throw new JSONException("no publisher id");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PublisherInfo) && ((PublisherInfo) obj).publisherId.equals(this.publisherId);
    }

    @Override
    public final int hashCode() {
        return this.publisherId.hashCode();
    }

    @Override
    public final String toString() {
        int i = this.feedbackCounter.count;
        return this.publisherId + (i != 0 ? Iterators.formatCount(i) : "");
    }
}
