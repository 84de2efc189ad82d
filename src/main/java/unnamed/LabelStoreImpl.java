package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The label cards of the feed, kept by key in the order they came. */
public final class LabelStoreImpl implements LabelStore {
    public final Map<Object, LabelCard> cards = new LinkedHashMap<>();
}
