/*
 * Gives access to a fixed two-element array of the primary and secondary tokens.
 */
package unnamed;

public final class ItemArrayHolder {

    public static final ByteArrayToken[] ITEMS = {
            TokenConstants.primary,
            TokenConstants.secondary
    };
}
