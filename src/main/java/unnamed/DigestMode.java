/*
 * Two digest modes, S256 and PLAIN, carrying no extra state.
 */
package unnamed;

public enum DigestMode

{

    S256,
    PLAIN;

    private DigestMode() {
    }

}
