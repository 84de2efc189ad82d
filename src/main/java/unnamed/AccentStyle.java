package unnamed;

/** The accent colour the user picked, as reported at start-up. */
public enum AccentStyle {
    NOT_SET,
    RED,
    GRAY,
    ORANGE,
    BLUE,
    GREEN
}
