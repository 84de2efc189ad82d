package unnamed;

/** Names of enum constants kept as ints (constant n stored as n + 1, 0 for none). */
public final class EnumStrings {
    /** The name of a backend response status. */
    public static String backendStatusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }
}
