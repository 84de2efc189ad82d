package unnamed;

/** Kinds of UI events a sink hears of. */
public enum EventKind {
    SHOW_DIALOG,
    /** The user confirmed leaving the browser. */
    EXIT_CONFIRMED
}
