package unnamed;

/**
 * Whether the browser is the default one: for both link kinds checked, for only the primary or
 * the secondary one, for none, or unknown where the check is not supported.
 */
public enum DefaultBrowserStatus {
    UNKNOWN,
    DEFAULT,
    PARTIAL_PRIMARY,
    PARTIAL_SECONDARY,
    NOT_DEFAULT
}
