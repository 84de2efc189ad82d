package unnamed;

/**
 * A holder of cookies that hands them out on request (the cookie source DelegatingCallback3's
 * getCookies reads).
 */
public interface CookieProvider {
    Object readCookies();
}
