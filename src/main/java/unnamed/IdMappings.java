package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps ids (an event's uuid) to the series key they are counted under; ids with no mapping stand
 * for themselves (HistoryFilter). The mappings are read from their preferences once, on the first
 * load().
 */
public final class IdMappings {

    public static final class State {
        public final SharedPreferences prefs;
        public final HashMap<String, String> mappings = new HashMap<>();
        public boolean loaded;

        public State(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public final void load() {
            if (loaded) {
                return;
            }
            loaded = true;
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getValue() instanceof String) {
                    mappings.put(entry.getKey(), (String) entry.getValue());
                }
            }
        }
    }

    public final State state;

    public IdMappings(SharedPreferences prefs) {
        this.state = new State(prefs);
    }
}
