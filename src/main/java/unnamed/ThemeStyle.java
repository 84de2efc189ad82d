package unnamed;

/**
 * The app theme the user picked, as the startup report gives it: not set, follow the system,
 * light or dark.
 */
public enum ThemeStyle {
    NOT_SET,
    SYSTEM,
    LIGHT,
    DARK
}
