package unnamed;

/**
 * Supplies an int value.
 */
public interface IntProvider {

    /**
     * The only method, so a lambda or method reference can supply it.
     */
    int getAsInt();
}
