package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The block list the page category tracker checks a page's file names against: names blocked
 * everywhere, and names blocked by page category id (PageCategoryTracker).
 */
public final class BlockList {
    /** One version of the list. */
    public static final class Rules {
        public final Set<String> names;
        public final Map<Integer, Set<String>> byCategory;

        public Rules(Set<String> names, Map<Integer, Set<String>> byCategory) {
            this.names = names;
            this.byCategory = byCategory;
        }
    }

    /** The list in force; empty until one is set. */
    public volatile Rules rules = new Rules(Collections.<String>emptySet(), Collections.<Integer, Set<String>>emptyMap());

    public final Rules current() {
        return rules;
    }
}
