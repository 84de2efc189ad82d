package unnamed;

/** Where the address bar is, as reported at start-up. */
public enum NodeType {
    TOP,
    BOTTOM
}
