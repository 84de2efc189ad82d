package unnamed;

/** How map fields of messages are made, copied, merged, frozen and written. */
public interface StateOperator {
    TrackedMap create();

    TrackedMap toMutable(Object state);

    TrackedMap toImmutable(Object state);

    TrackedMap merge(Object first, Object second);

    /** Marks the state unchanged and returns it. */
    Object resetModified(Object state);

    /** Whether the state holds no changes. */
    boolean isClean(Object state);

    void applyOperation(Object state, int hash, Object output);

    void finish(Object output);
}
