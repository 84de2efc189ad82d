package unnamed;

/** An item of a primary list that a PredicateAdapter of kind 0 filters (nothing makes that kind). */
public interface PrimaryItem {
}
