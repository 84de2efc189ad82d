package unnamed;

/**
 * How the repeated fields of a message are frozen and merged, each list found by the field's raw
 * offset in the message (UnmodifiableListFieldSchema).
 */
public abstract class ListFieldSchema {
    /** Makes the list at offset in message unmodifiable. */
    public abstract void makeImmutableAt(long offset, Object message);

    /** Appends the list at offset in other to the one at offset in message; other is not changed. */
    public abstract void mergeListAt(long offset, Object message, Object other);
}
