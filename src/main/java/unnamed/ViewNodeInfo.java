/*
 * Reads one view node from JSON. class_name is required, and its absence throws JSONException.
 * index defaults to -1, id and match_bitmask default to 0, and the text fields fall back to
 * optString's empty default.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View node description parsed from a JSON object.
 */
public final class ViewNodeInfo {

  public final int index;
  public final int id;
  public final String className;
  public final String text;
  public final String tag;
  public final String description;
  public final String hint;
  public final int matchBitmask;

  public ViewNodeInfo(JSONObject json) throws JSONException {
    className = json.getString("class_name");
    index = json.optInt("index", -1);
    id = json.optInt("id");
    text = json.optString("text");
    tag = json.optString("tag");
    description = json.optString("description");
    hint = json.optString("hint");
    matchBitmask = json.optInt("match_bitmask");
  }
}
