package unnamed;

/**
 * Matches list entries against a target, by kind. Kind 0 (ViewportTracker, finding an item in the
 * feed adapter's list): the entry that is the target item.
 */
public final class ItemMatcher implements Predicate2 {
    public final Object target;
    public final int kind;

    public ItemMatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object value) {
        return target.equals(value);
    }
}
