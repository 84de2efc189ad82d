package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A source of autofill values (ActionRunnable2 kind 19 hands a loader's values to a callback). */
public final class AutofillSource {
    private AutofillSource() {
    }

    /** Holds the values loaded, by key. */
    public static final class Loader {
        public final Map<String, String> values = new HashMap<>();
    }
}
