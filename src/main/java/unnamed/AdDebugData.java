package unnamed;

import org.json.JSONObject;

/** An ad's debug data as the ads debug page shares it: the ad's JSON. */
public final class AdDebugData {
    public final JSONObject json;

    public AdDebugData(JSONObject json) {
        this.json = json;
    }
}
