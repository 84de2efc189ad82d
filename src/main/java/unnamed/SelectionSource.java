package unnamed;

/** Who made a news category selection the store is given: the user, on the pages settings. */
public enum SelectionSource {
    USER
}
