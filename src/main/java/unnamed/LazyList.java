package unnamed;

import java.util.List;

/**
 * A list of a message's repeated string field whose elements may still be held encoded
 * (RepeatedListSchema makes a fresh LazyStringArrayList for an empty one, and freezes one by
 * taking its read-only view).
 */
public interface LazyList extends List {

    /** A read-only view of this list that follows its changes. */
    List getUnmodifiable();
}
