package unnamed;

/**
 * The counter that gives queued media without an id of their own the next id (MediaPlayerQueue's
 * idGenerator, where the enum FieldType does not fit).
 */
public final class FieldType2 {
    public int nextId;
}
