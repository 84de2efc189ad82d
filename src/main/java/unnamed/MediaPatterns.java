package unnamed;

import java.util.regex.Pattern;

/** Patterns of the cast protocol: a message namespace is a URN under urn:x-cast:. */
public final class MediaPatterns {
    public static final Pattern pattern = Pattern.compile("urn:x-cast:[-A-Za-z0-9_]+(\\.[-A-Za-z0-9_]+)*");

    private MediaPatterns() {
    }
}
