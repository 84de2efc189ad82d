package unnamed;

/** How a message field is stored: as itself (DEFAULT) or not at all when empty (EMPTY). */
public enum ColumnFormat {
    DEFAULT,
    EMPTY
}
