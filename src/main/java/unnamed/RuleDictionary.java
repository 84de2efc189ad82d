package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The named weight arrays read from a weights file, under the names the rules use. keyMapping
 * renames a file's array names on the way in (a name mapped to null makes the file unusable);
 * names not in it are kept.
 */
public final class RuleDictionary {
    public static final HashMap<String, String> keyMapping = new HashMap<>();

    public final Map<String, ArrayProduct> weights;

    public RuleDictionary(Map<String, ArrayProduct> weights) {
        if (weights.isEmpty()) {
            throw new IllegalArgumentException("no weights");
        }
        this.weights = weights;
    }
}
