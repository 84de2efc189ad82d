/*
 * Holds the fields of one embedded media item: type, page URL, MP4 URL, size, description and
 * thumbnail. It is built either directly or from a JSON object through fromJson. All fields are
 * final, so an instance does not change after construction.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaEmbed {
    public final String description;
    public final int height;
    public final String mp4Url;
    public final String pageUrl;
    public final String thumbnail;
    public final String type;
    public final int width;

    public MediaEmbed(int width, int height, String type, String pageUrl, String mp4Url, String description, String thumbnail) {
        this.type = type;
        this.pageUrl = pageUrl;
        this.mp4Url = mp4Url;
        this.width = width;
        this.height = height;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    // Empty strings from the JSON are stored as null.
    public static MediaEmbed fromJson(JSONObject jsonObject) throws JSONException {
        // org.json's optString yields an empty string for a missing key, so a missing key and an
        // empty value both end up as null in the matching field.
        String rawType = jsonObject.optString("type");
        String type = rawType != null && rawType.isEmpty() ? null : rawType;
        String rawPageUrl = jsonObject.optString("url");
        String pageUrl = rawPageUrl != null && rawPageUrl.isEmpty() ? null : rawPageUrl;
        String rawMp4Url = jsonObject.optString("mp4_url");
        String mp4Url = rawMp4Url != null && rawMp4Url.isEmpty() ? null : rawMp4Url;
        // optInt gives 0 when the key is missing or not numeric, so a caller cannot tell an absent
        // size from an explicit 0.
        int width = jsonObject.optInt("width");
        int height = jsonObject.optInt("height");
        String rawDescription = jsonObject.optString("description");
        String description = rawDescription != null && rawDescription.isEmpty() ? null : rawDescription;
        String rawThumbnail = jsonObject.optString("thumbnail");
        String thumbnail = rawThumbnail != null && rawThumbnail.isEmpty() ? null : rawThumbnail;
        // The constructor takes width and height first, in a different order from the JSON reads,
        // so the arguments are reordered here.
        return new MediaEmbed(width, height, type, pageUrl, mp4Url, description, thumbnail);
    }
}
