package unnamed;

import java.util.Objects;

/** How two lists' items are matched when lists are compared item by item. */
public final class ListDiffer {
    private ListDiffer() {
    }

    /** Tells whether two items are the same; DEFAULT compares them with equals. */
    public interface ItemMatcher {
        ItemMatcher DEFAULT = Objects::equals;

        boolean matches(Object oldItem, Object newItem);
    }
}
