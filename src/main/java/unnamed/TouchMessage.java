package unnamed;

import org.json.JSONObject;

/** A message received on a touch (My Flow) connection: its type and JSON body. */
public final class TouchMessage {
    public final String type;
    public final JSONObject body;

    public TouchMessage(String type, JSONObject body) {
        this.type = type;
        this.body = body;
    }
}
