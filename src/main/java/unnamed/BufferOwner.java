package unnamed;

/**
 * What a FieldBuffer's values are collected for (its parent).
 */
public interface BufferOwner {
}
