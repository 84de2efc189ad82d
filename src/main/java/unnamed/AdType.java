package unnamed;

/** The kind of ad a request is for. */
public enum AdType {
    NATIVE
}
