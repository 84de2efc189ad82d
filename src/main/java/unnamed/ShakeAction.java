package unnamed;

/** The two shake features a link can open. */
public enum ShakeAction {
    SHAKE_PUZZLE,
    SHAKE_WIN
}
