package unnamed;

/** How the app was brought up by an intent. */
public enum LaunchMode {
    FOREGROUND,
    BACKGROUND,
    USER_INITIATED
}
