package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The headers of an HTTP response, in order; names match without regard to case. */
public final class ResponseHeaders {
    /** Name, value, name, value, ... */
    public final String[] namesAndValues;

    public ResponseHeaders(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** The last value of the named header, or null. */
    public final String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    /** Every value of the named header, in order. */
    public final List<String> values(String name) {
        List<String> result = null;
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                if (result == null) result = new ArrayList<>(2);
                result.add(namesAndValues[i + 1]);
            }
        }
        return result == null ? Collections.emptyList() : Collections.unmodifiableList(result);
    }
}
