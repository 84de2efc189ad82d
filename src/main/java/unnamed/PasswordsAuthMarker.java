package unnamed;

/**
 * Marks the password settings pages that ask for the device credential before showing their
 * content (BaseAuthPasswordsFragment).
 */
public interface PasswordsAuthMarker {
    /** Whether the page asks for the device credential before it shows. */
    boolean isAuthRequired();
}
