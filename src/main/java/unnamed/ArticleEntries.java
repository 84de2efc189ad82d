package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Feedback reasons to and from their stored JSON form. */
public final class ArticleEntries {
    private ArticleEntries() {
    }

    public static ArrayList<ArticleEntry> fromJson(JSONArray array) throws JSONException {
        ArrayList<ArticleEntry> entries = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            entries.add(new ArticleEntry(object.getString("id"), object.optString("title"),
                    object.has("description") ? object.getString("description") : null, object.optString("kind")));
        }
        return entries;
    }

    public static JSONArray toJson(List<ArticleEntry> entries) {
        JSONArray array = new JSONArray();
        for (ArticleEntry entry : entries) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", entry.id);
                object.put("title", entry.title);
                if (entry.description != null) {
                    object.put("description", entry.description);
                }
                object.put("kind", entry.kind);
            } catch (JSONException e) {
                continue;
            }
            array.put(object);
        }
        return array;
    }
}
