package unnamed;

/**
 * Names of int-coded enums as they appear in server responses.
 */
public final class EnumNames {
    private EnumNames() {
    }

    /**
     * The ad types of an ad response: 1 a single ad, 2 a grid of ads. The request names the
     * supported types the same way ("SINGLE").
     */
    public static String adTypeName(int type) {
        switch (type) {
            case 1:
                return "SINGLE";
            case 2:
                return "GRID";
            default:
                throw null;
        }
    }
}
