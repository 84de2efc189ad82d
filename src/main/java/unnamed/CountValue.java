package unnamed;

/**
 * The count held by field 0 of a FieldSchema record; merging keeps the other record's count when it
 * has one.
 */
public final class CountValue {
}
