/*
 * Gives every user a single DefaultInstance, created when the interface is initialized.
 */
package unnamed;

public interface DefaultConstants {
    DefaultInstance SHARED_INSTANCE = new DefaultInstance();
}
