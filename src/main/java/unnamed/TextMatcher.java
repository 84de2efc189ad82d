package unnamed;

/**
 * Tells whether a text matches.
 */
public interface TextMatcher {
    boolean matches(String text);
}
