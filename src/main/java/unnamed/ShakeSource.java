package unnamed;

/** How a shake action (shake to win, shake puzzle) was started. */
public enum ShakeSource {
    INTENT
}
