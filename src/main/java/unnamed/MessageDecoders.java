package unnamed;

import com.browser.operb.R;

/** Starts the reading of engine messages, and builds the short strings the app composes. */
public final class MessageDecoders {

    private MessageDecoders() {
    }

    /** A reader of message's payload, one level into it. */
    public static ProtoReader newReader(PrintableTab message) {
        ProtoReader reader = new ProtoReader(message);
        reader.increaseDepth();
        return reader;
    }

    public static ProtoReader createReader(PrintableTab message) {
        return newReader(message);
    }

    public static ProtoReader reader(PrintableTab message) {
        return newReader(message);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    public static String withPrefix(String prefix, String s) {
        return prefix + s;
    }

    public static String prefixed(String prefix, String s) {
        return prefix + s;
    }

    /** a + b + c + d, with room for capacity characters reserved first. */
    public static String format(int capacity, String a, int b, String c, int d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a).append(b).append(c).append(d);
        return sb.toString();
    }

    public static String buildMessage(int capacity, String a, int b, String c, int d) {
        return format(capacity, a, b, c, d);
    }

    public static String buildString(int capacity, String a, int b, String c, int d) {
        return format(capacity, a, b, c, d);
    }

    /** The name an image server knows a quality level by: 1 low, 2 medium, 3 high. */
    public static String qualityName(int quality) {
        switch (quality) {
            case 1:
                return "low";
            case 2:
                return "medium";
            case 3:
                return "high";
            default:
                throw new IllegalArgumentException("Unknown quality " + quality);
        }
    }

    /**
     * The layout of a browser fragment's overlap container, by its style (ContainerStyles): a
     * frame over the whole page, which the page fills with what floats over its content (the site
     * exception lists' add button, style 2).
     */
    public static int overlapLayoutFor(int style) {
        if (style == 1 || style == 2) {
            return R.layout.fragment_overlap_container;
        }
        throw new IllegalArgumentException("Unknown overlap container style " + style);
    }

    /** The label of a news personalization level (1 to 3). */
    public static int getLabelRes(int level) {
        switch (level) {
            case 1:
                return R.string.news_personalization_level_low;
            case 2:
                return R.string.news_personalization_level_medium;
            default:
                return R.string.news_personalization_level_high;
        }
    }

    /** Fails for a value that should never have reached the code that calls this. */
    public static void verify(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
