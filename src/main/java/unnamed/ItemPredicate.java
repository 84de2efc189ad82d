package unnamed;

/** Decides whether an item is kept. */
public interface ItemPredicate {
    boolean test(Object item);
}
