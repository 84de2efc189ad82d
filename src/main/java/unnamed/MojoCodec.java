package unnamed;

/** Reading of engine messages, and the short strings the app composes. */
public final class MojoCodec {

    private MojoCodec() {
    }

    public static MessageReader readerFor(PrintableTab message) {
        return new MessageReader(message);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    /** a + b + c, with room for capacity characters reserved first. */
    public static String concat(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concatSized(int capacity, String a, String b, String c) {
        return concat(capacity, a, b, c);
    }

    public static String concatInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /** Fails for a value that should never have reached the code that calls this. */
    public static void fail(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
