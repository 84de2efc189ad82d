package unnamed;

import org.json.JSONObject;

/**
 * Shows a JSON object for inspection: a click opens it, pretty-printed, as a data: URL in the
 * browser (ClickDispatcher2 kind 1).
 */
public final class JsonInspector {
    public final JSONObject json;

    public JsonInspector(JSONObject json) {
        this.json = json;
    }
}
