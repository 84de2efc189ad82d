package unnamed;

import java.util.regex.Pattern;

/**
 * Push message topic names: the characters a topic may hold, up to 900 of them.
 */
public final class TopicSanitizer {
    public static final Pattern pattern = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private TopicSanitizer() {
    }

    /**
     * The topic with each character a topic may not hold replaced by '_', or null when nothing
     * valid remains (an empty name, or one longer than 900 characters).
     */
    public static String sanitize(String topic) {
        if (topic == null) {
            return null;
        }
        String sanitized = topic.replaceAll("[^a-zA-Z0-9-_.~%]", "_");
        return pattern.matcher(sanitized).matches() ? sanitized : null;
    }
}
