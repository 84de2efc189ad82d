package unnamed;

/** The user actions counted in the usage statistics. */
public enum StatsEvent {
    OPEN_DETAILS,
    MENU_BUTTON,
    HIGHLIGHTED_BUTTON
}
