package unnamed;

/** Where played media comes from. */
public enum SourceType {
    LOCAL,
    REMOTE
}
