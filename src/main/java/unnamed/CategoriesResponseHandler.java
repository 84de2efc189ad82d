package unnamed;

import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the news API's category list reply ({"version": ..., "categories": [{"id", "name"}, ...]})
 * and hands it to the callback; a failed request or a malformed reply is handed over as null
 * categories.
 */
public final class CategoriesResponseHandler extends JsonRequestCallback {
    public final CategoriesCallback callback;

    public CategoriesResponseHandler(CategoriesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String message, boolean networkError) {
        callback.onCategoriesLoaded(null, null);
    }

    @Override
    public void onSuccess(Response response, JSONObject json) throws JSONException {
        // Parsed whole before anything is delivered, so a bad entry fails the reply (onFailure).
        String version = json.getString("version");
        JSONArray array = json.getJSONArray("categories");
        ArrayList<NewsCategory> categories = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            categories.add(new NewsCategory(item.getString("id"), item.getString("name")));
        }
        callback.onCategoriesLoaded(version, categories);
    }
}
