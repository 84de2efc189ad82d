package unnamed;

/**
 * Works on a message's list field found at a field offset: locks it, and merges another
 * message's list into it (ListFieldMerger).
 */
public abstract class ListFieldAccessor {
    public abstract void makeImmutable(long offset, Object message);

    public abstract void mergeLists(long offset, Object message, Object other);
}
