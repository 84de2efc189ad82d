package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A short video clip of the news feed, as its JSON object gives it: the clip's id and its kind. */
public final class InstaClip {
    /** Reads a clip from its JSON object. */
    public interface Parser {
        Object parse(JSONObject json) throws JSONException;
    }

    public static final Parser PARSER = json -> new InstaClip(json.getString("id"), json.optString("clip_type", null));

    public final String id;
    public final String clipType;

    public InstaClip(String id, String clipType) {
        this.id = id;
        this.clipType = clipType;
    }
}
