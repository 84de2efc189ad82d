package unnamed;

/** Marks a measurement message builder (EmptyHolder2). */
public interface MessageAccessor {
}
