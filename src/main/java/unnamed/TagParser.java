/*
 * Validates a tag's JSON and builds a Tag from it. Most fields are read but not kept. The checks
 * that throw JSONException are a non-empty name and, for a cover or thumbnail object that is
 * present, a nonzero width and height. A board object that is present goes through Board.parser.
 * readFeedback fills the Tag from the whole object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TagParser {
    public TagParser() {
    }

    public final Object parse(JSONObject json) throws JSONException {
        json.optString("id");
        String name = json.optString("name");
        // name can't be null for tag
        if (name == null || name.isEmpty()) {
            throw new JSONException("name can't be empty for a Tag");
        }

        json.optString("type");
        json.optString("board_id");

        JSONObject boardJson = json.optJSONObject("board");
        if (boardJson != null) {
            // The board parse result is discarded.
            Board.parser.parse(boardJson);
        }
        JSONObject coverJson = json.optJSONObject("cover");
        if (coverJson != null) {
            int width = coverJson.optInt("width");
            int height = coverJson.optInt("height");
            // optInt gives 0 for a missing key, so {"width":100} without a height fails just as an
            // explicit 0 does.
            if (width == 0 || height == 0) {
                throw new JSONException("width & height can not be null on Thumbnail.");
            }
            coverJson.optString("url");
            coverJson.optString("preview_url");
            coverJson.optString("format");
            coverJson.optString("id");
        }
        JSONObject thumbnailJson = json.optJSONObject("thumbnail");
        if (thumbnailJson != null) {
            int width = thumbnailJson.optInt("width");
            int height = thumbnailJson.optInt("height");
            if (width == 0 || height == 0) {
                throw new JSONException("width & height can not be null on Thumbnail.");
            }
            thumbnailJson.optString("url");
            thumbnailJson.optString("preview_url");
            thumbnailJson.optString("format");
            thumbnailJson.optString("id");
        }
        json.optInt("post_count");
        json.optLong("create_time");
        Tag tag = new Tag();
        tag.readFeedback(json);
        return tag;
    }
}
