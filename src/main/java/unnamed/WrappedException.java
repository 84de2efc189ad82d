/*
 * Checked exception that carries only a cause; Exception(Throwable) takes its message from the
 * cause's toString.
 */
package unnamed;

public final class WrappedException extends Exception {

    public WrappedException(Throwable cause) {
        super(cause);
    }

}
