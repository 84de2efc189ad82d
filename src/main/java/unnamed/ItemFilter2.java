package unnamed;

/**
 * Tells whether an item matches (CallbackAdapter7: a feed story matches its own entry). Not the
 * ItemFilter PredicateAdapter implements, whose apply(Object) CallbackAdapter7 uses for another role.
 */
public interface ItemFilter2 {
    boolean test(Object item);
}
