package unnamed;

/** How the install-referrer query ended (PlayReferrerListener, AppInitializer); reported with the install. */
public enum ReferrerStatus {
    OK,
    NOT_SUPPORTED,
    UNAVAILABLE,
    ERROR,
    SECURITY_ERROR
}
