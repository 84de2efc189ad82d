package unnamed;

import android.util.ArrayMap;
import android.util.Pair;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a "feedback_reason_v2" object: its two reason groups, "not_interested" and "report" (the
 * groups ReasonMapStore keeps), first and second.
 */
public final class FeedbackReasonParser {
    private FeedbackReasonParser() {
    }

    /**
     * The app-wide reason maps (RelatedArticlesCallback): each group maps a key to its reasons, as
     * ReasonMapStore stores them. A missing or empty group is null.
     */
    public static Pair<Map<String, List<ArticleEntry>>, Map<String, List<ArticleEntry>>> parse(JSONObject json) throws JSONException {
        return new Pair<>(parseMap(json.optJSONObject("not_interested")), parseMap(json.optJSONObject("report")));
    }

    /** An article's own reasons: each group a list of reasons. A missing or unparsable group is null. */
    public static Pair<List<ArticleEntry>, List<ArticleEntry>> parseReasons(JSONObject json) {
        return new Pair<>(parseList(json.optJSONArray("not_interested")), parseList(json.optJSONArray("report")));
    }

    private static Map<String, List<ArticleEntry>> parseMap(JSONObject group) throws JSONException {
        if (group == null) {
            return null;
        }
        ArrayMap<String, List<ArticleEntry>> map = new ArrayMap<>();
        Iterator<String> keys = group.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, ArticleEntries.fromJson(group.getJSONArray(key)));
        }
        return map.isEmpty() ? null : map;
    }

    private static List<ArticleEntry> parseList(JSONArray group) {
        if (group == null) {
            return null;
        }
        try {
            return ArticleEntries.fromJson(group);
        } catch (JSONException e) {
            return null;
        }
    }
}
