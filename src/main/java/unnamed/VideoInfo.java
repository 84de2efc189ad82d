package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A news article's "video_info" object, kept as the server sent it. */
public final class VideoInfo {
    public final JSONObject json;

    public VideoInfo(JSONObject json) {
        this.json = json;
    }

    /** Copies the object, so later edits of the article's JSON do not reach it. */
    public static VideoInfo fromJson(JSONObject obj) throws JSONException {
        return new VideoInfo(new JSONObject(obj.toString()));
    }
}
