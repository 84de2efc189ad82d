package unnamed;

/**
 * How the default browser prompt was shown, for its statistics.
 */
public enum PromptEvent {
    SHEET,
    POPUP
}
