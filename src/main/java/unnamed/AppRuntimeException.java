/*
 * Final unchecked exception that carries only a message string.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String msg)
    {
        super(msg);
    }
}
