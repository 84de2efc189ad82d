package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Gathers one statistics report's data into the report being sent. */
public interface OspCollector {
    void collect(JSONObject report) throws JSONException;
}
