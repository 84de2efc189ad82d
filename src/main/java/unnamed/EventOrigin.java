package unnamed;

/** Where a reported app event came from. */
public enum EventOrigin {
    WEBAPP
}
