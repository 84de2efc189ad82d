package unnamed;

/**
 * Marks the password settings pages that ask for the device credential before showing their
 * content (BaseAuthPasswordsFragment). No member is called through it.
 */
public interface PasswordsAuthMarker {
}
