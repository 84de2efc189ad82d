package unnamed;

/**
 * Represents a (first, second) string pair
 */
public final class StringPair4 {
    /**
     * The constructor takes any values, including null, without checks.
     */
    public final String first;
    public final String second;

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
