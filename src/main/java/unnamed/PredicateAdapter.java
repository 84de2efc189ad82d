package unnamed;

public final class PredicateAdapter implements ItemFilter {
    public final int kind;
    public final ItemPredicate predicate;

    public PredicateAdapter(int kind, ItemPredicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    /**
     * Kind 0 casts obj to PrimaryItem and every other kind casts it to CategoryShortcut (ResultRouter kind 1: CategoryLists.sixthItems). An object of
     * the wrong type throws ClassCastException before the predicate runs.
     */
    @Override
    public final boolean apply(Object obj) {
        int kind = this.kind;
        ItemPredicate predicate = this.predicate;
        Object item;
        switch (kind) {
            case 0:
                item = (PrimaryItem) obj;
                break;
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
