package unnamed;

/**
 * A filter's test as an apply predicate. Kind 0 wraps the suggested sites' item filter
 * (ResultRouter's fifth list), kind 1 the test of the tree nodes to remove (DispatchCallback3,
 * RecentItemsLoader); both pass what the filter accepts.
 */
public final class FilterPredicate3 implements Predicate2 {
    public final int kind;
    public final Object filter;

    public FilterPredicate3(int kind, Object filter) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public final boolean apply(Object value) {
        return ((Filter2) this.filter).test(value);
    }
}
