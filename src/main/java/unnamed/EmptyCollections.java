package unnamed;

import java.util.List;
import java.util.Set;

/** The empty, unmodifiable list and set. */
@SuppressWarnings("rawtypes")
public final class EmptyCollections {
    public static final List LIST = EmptyLists.INSTANCE;
    public static final Set EMPTY_SET = EmptySets.INSTANCE;
}
