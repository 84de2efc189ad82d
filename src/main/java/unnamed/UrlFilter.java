package unnamed;

/** Decides about the URLs an ad opens: whether a pair matches, whether one is blocked, and opening one. */
public interface UrlFilter {
    boolean matches(String url, String other);

    boolean isBlocked(String url);

    /** Opens the URL; returns whether it was handled. */
    boolean handle(String url);
}
