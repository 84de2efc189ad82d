package unnamed;

/** A list of scored items; SortOrderComparator order 1 sorts the items by score, ascending. */
public final class ScoredList {
    /** An item and its score. */
    public static class Item {
        public float score;
    }
}
