package unnamed;

/**
 * Which cookies the browser accepts, as reported at startup: all, only those of visited sites, or
 * none.
 */
public enum CookiesPolicy {
    ALL,
    FROM_VISITED,
    NONE
}
