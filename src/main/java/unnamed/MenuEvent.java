package unnamed;

/** What happened to the main menu, as it is reported and refreshed on. */
public enum MenuEvent {
    HIDDEN,
    EXIT,
    SETTINGS
}
