/*
 * Keeps a key-to-value history in a static insertion-ordered map that is loaded lazily from
 * SharedPreferences and rewritten there in full as one JSON string on each addEvent.
 * buildEventJson separately builds a digest of a view's text and the class names of the view and
 * its ancestors. Each method returns early while Logger3 reports the class as crashing, and hands
 * any throwable to Logger3.handleThrowable instead of letting it escape.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestedEventsHistory {
    public static SharedPreferences prefs;

    public static final SuggestedEventsHistory instance = new SuggestedEventsHistory();

    public static final LinkedHashMap history = new LinkedHashMap<>();
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static final void addEvent(String key, String value) {
        if (!(Logger3.isCrashing(SuggestedEventsHistory.class))) {
            try {
                // The first add triggers loadHistory, so stored entries are merged in before the
                // new one is written back.
                if (!(loaded.get())) {
                    instance.loadHistory();
                }
                // A repeated key replaces its value but keeps its original position in the map.
                SuggestedEventsHistory.history.put(key, value);
                // The entry is already in memory at this point, so a failure while saving leaves
                // it in the map but not in preferences.
                SharedPreferences prefs = SuggestedEventsHistory.prefs;
                try {
                    SharedPreferences.Editor editor = prefs.edit();
                    String json = JsonUtils2.toJsonString(kotlin.collections.MapsKt.toMap(history));
                    editor.putString("SUGGESTED_EVENTS_HISTORY", json).apply();
                } catch (Throwable inner) {
                    Logger3.handleThrowable(SuggestedEventsHistory.class, inner);
                }
            } catch (Throwable outer) {
                Logger3.handleThrowable(SuggestedEventsHistory.class, outer);
            }
        }
    }

    public static final String buildEventJson(View view, String text) {
        if (Logger3.isCrashing(SuggestedEventsHistory.class)) {
            return null;
        }
        try {
            JSONArray classNameArray;
            JSONObject json = new JSONObject();

            try {
                json.put("text", text);
                classNameArray = new JSONArray();
                // The walk starts at the view itself, so a TextView inside a LinearLayout yields
                // TextView, then LinearLayout, then any further ancestors.
                for (; view != null; view = ViewHierarchy.getParent(view)) {
                    classNameArray.put(view.getClass().getSimpleName());
                }
                json.put("classname", classNameArray);
            } catch (JSONException ignored) {
            }
            // A JSONException above is ignored, so the digest may cover a partly filled object.
            return JsonUtils2.digest(json.toString());
        } catch (Throwable e) {
            Logger3.handleThrowable(SuggestedEventsHistory.class, e);
            return null;
        }
    }

    public final void loadHistory() {
        String historyJson;
        if (!(Logger3.isCrashing(this))) {
            try {
                if (loaded.get()) {
                    return;
                }
                SuggestedEventsHistory.prefs = AppContext.getApplicationContext().getSharedPreferences("com.facebook.internal.SUGGESTED_EVENTS_HISTORY", 0);

                LinkedHashMap linkedHashMap = SuggestedEventsHistory.history;
                SharedPreferences sharedPreferences = SuggestedEventsHistory.prefs;
                try {
                    String stored = sharedPreferences.getString("SUGGESTED_EVENTS_HISTORY", "");
                    if (stored != null) {
                        historyJson = stored;
                    } else {
                        historyJson = "";
                    }
                    linkedHashMap.putAll(JsonUtils2.parseMap(historyJson));
                    // The loaded flag is set only after a successful parse, so a failed load is
                    // retried on the next addEvent.
                    loaded.set(true);
                } catch (Throwable inner) {
                    Logger3.handleThrowable(this, inner);
                }
            } catch (Throwable outer) {
                Logger3.handleThrowable(this, outer);
            }
        }
    }
}
