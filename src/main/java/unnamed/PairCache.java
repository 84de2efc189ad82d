package unnamed;

import java.util.HashSet;

/**
 * The feed's visibility record of item ids as a pair of sets: first holds the ids last marked
 * visible, second those last marked not visible. An id is in at most one of them.
 */
public final class PairCache {
    public final HashSet<String> first = new HashSet<>();
    public final HashSet<String> second = new HashSet<>();

    public PairCache() {
    }

    /** Records id as visible or not, moving it out of the other set. */
    public final void put(String id, boolean visible) {
        if (visible) {
            second.remove(id);
            first.add(id);
        } else {
            first.remove(id);
            second.add(id);
        }
    }
}
