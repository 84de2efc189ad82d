/*
 * Pairs an initialization check with access to a GeneratedMessage handle.
 */
package unnamed;

public interface Initializable {
    boolean isInitialized();

    GeneratedMessage getHandle();
}
