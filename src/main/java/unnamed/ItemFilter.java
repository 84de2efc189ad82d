package unnamed;

/** Accepts or rejects an item (PredicateAdapter: the suggested sites' lists, by their predicate). */
public interface ItemFilter {
    boolean apply(Object item);
}
