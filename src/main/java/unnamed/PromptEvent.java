package unnamed;

/**
 * How the default browser prompt was shown, for its statistics: the sheet after returning from
 * the system settings, the choice popup, the automatic prompt (DIALOG), or no particular form
 * (DEFAULT, the choice popup's cancel).
 */
public enum PromptEvent {
    SHEET,
    POPUP,
    DIALOG,
    DEFAULT
}
