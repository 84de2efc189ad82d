/*
 * Builds one rule from a JSON object. "name" is required, and getString throws JSONException when
 * it is absent. value takes optString's default, and pathType falls back to "absolute". Each
 * element of the optional "path" array becomes a ViewNodeInfo, in order; a missing array leaves
 * path empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PathRule {
    public final String name;
    public final ArrayList<ViewNodeInfo> path;
    public final String pathType;
    public final String value;

    public PathRule(JSONObject rule) throws JSONException {
        this.name = rule.getString("name");
        this.value = rule.optString("value");
        this.pathType = rule.optString("path_type", "absolute");
        ArrayList<ViewNodeInfo> path2 = new ArrayList<>();
        JSONArray path3 = rule.optJSONArray("path");
        if (path3 != null) {
            int pathLength = path3.length();
            if (pathLength > 0) {
                int i = 0;
                do {
                    int i2 = i + 1;
                    // getJSONObject throws if an element is not an object, which aborts the whole
                    // constructor.
                    path2.add(new ViewNodeInfo(path3.getJSONObject(i)));
                    i = i2;
                } while (i < pathLength);
            }
        }
        this.path = path2;
    }
}
