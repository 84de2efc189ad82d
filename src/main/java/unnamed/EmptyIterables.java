package unnamed;

/** Iterables over nothing. */
public final class EmptyIterables {
    public static final Iterable<Object> EMPTY = () -> EmptyIterator.INSTANCE;
    public static final Iterable<Object> ENTRIES = EMPTY;
}
