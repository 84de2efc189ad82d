package unnamed;

/**
 * Both key sets are built once, when the class loads. NAMES lists "fc", "sc", "sw", "t" in that
 * order.
 */
public final class JsonKeys2 {
    public static final zg4.a PATH_KEY;
    public static final zg4.a NAMES;

    static {
        zg4.a pathKey = zg4.a.a("a");
        PATH_KEY = pathKey;
        NAMES = zg4.a.a("fc", "sc", "sw", "t");
    }
}
