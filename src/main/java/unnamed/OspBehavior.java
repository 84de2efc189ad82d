package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where and on what the OSP behavior report is sent (executor, collector host from the
 * "osp.behavior_host" preference; null: the default host), and its collector: the usage events
 * recorded since the last report.
 */
public final class OspBehavior {
    public static Dispatcher2 executor;
    private static volatile String host;

    private OspBehavior() {
    }

    public static void setHost(String value) {
        host = value;
    }

    /** The host set, or null for the default one. */
    public static String getHost() {
        return host;
    }

    /** The collector of the behavior report: takes the recorded events into it. */
    public static OspCollector createCollector(Context context) {
        return report -> {
            JSONArray events = new JSONArray();
            for (NewsDataSource.Event event : AppServices.getUserState().takeEvents()) {
                JSONObject item = new JSONObject();
                item.put("name", event.name);
                item.put("time", event.time);
                JSONArray values = new JSONArray();
                for (Object value : event.values) {
                    values.put(value == null ? JSONObject.NULL : value.toString());
                }
                item.put("values", values);
                events.put(item);
            }
            report.put("events", events);
        };
    }
}
