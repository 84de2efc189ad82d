package unnamed;

/** Which location permission the app holds, as reported. */
public enum LocationAccess {
    FINE,
    COARSE,
    NONE
}
