package unnamed;

/** Kinds of UI events a sink hears of. */
public enum EventKind {
    SHOW_DIALOG
}
