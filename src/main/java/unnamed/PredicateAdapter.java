package unnamed;

public final class PredicateAdapter implements ItemFilter {
    public final int kind;
    public final ItemPredicate predicate;

    public PredicateAdapter(int kind, ItemPredicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    /**
     * Every kind casts obj to CategoryShortcut (ResultRouter kind 1: CategoryLists.sixthItems). An object of
     * the wrong type throws ClassCastException before the predicate runs.
     */
    @Override
    public final boolean apply(Object obj) {
        int kind = this.kind;
        ItemPredicate predicate = this.predicate;
        Object item;
        // No maker creates kind 0 (its item type is named nowhere else), so it stays out.
        switch (kind) {
            default:
                item = (CategoryShortcut) obj;
                break;
        }
        return predicate.test(item);
    }

    /** The same adapter over a Filter2 (ResultRouter's link filter): an item is kept when the filter passes it. */
    public PredicateAdapter(int kind, Filter2 filter) {
        this(kind, (ItemPredicate) item -> filter.test(item));
    }
}
