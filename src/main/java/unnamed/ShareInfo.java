/*
 * Holds share text and serialises it to a JSON object, writing only the non-empty values among
 * title, description and aid.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareInfo {
    /**
     * Set after construction, unlike title and description; toJson writes it only when it is
     * non-empty.
     */
    public String aid;

    /**
     * Left empty when the given title parses as a URI.
     */
    public final String title;

    public final String description;

    public ShareInfo(String title, String description) {
        // A non-empty title that java.net.URI accepts is dropped: "page" parses as a relative URI
        // and is cleared, while "a b" fails on the space and is kept. The title must not be null.
        if (!title.isEmpty()) {
            try {
                new java.net.URI(title);
                title = "";
            } catch (URISyntaxException ignore) {
                // Not a URI; keep the title
            }
        }
        this.title = title;
        this.description = description;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // TextUtils.isEmpty treats null and "" alike, so a null description or aid is simply left
        // out.
        if (!TextUtils.isEmpty(title)) {
            json.put("title", title);
        }
        if (!TextUtils.isEmpty(description)) {
            json.put("description", description);
        }
        if (!TextUtils.isEmpty(aid)) {
            json.put("aid", aid);
        }
        return json;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
