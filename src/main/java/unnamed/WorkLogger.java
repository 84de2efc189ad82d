package unnamed;

/**
 * Log tags of the background work scheduler: the name with a "WM-" prefix, cut to the 23
 * characters a log tag may have.
 */
public final class WorkLogger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";

    private WorkLogger() {
    }

    public static String tagWithPrefix(String name) {
        StringBuilder tag = new StringBuilder(MAX_TAG_LENGTH).append(PREFIX);
        int room = MAX_TAG_LENGTH - PREFIX.length();
        tag.append(name.length() > room ? name.substring(0, room) : name);
        return tag.toString();
    }

    public static String makeTag(String name) {
        return tagWithPrefix(name);
    }
}
