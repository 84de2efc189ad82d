package unnamed;

/** A failure of an in-app update install, with the install error code it reports. */
public abstract class InstallException extends RuntimeException {
    public InstallException(String message) {
        super(message);
    }

    public abstract int getErrorCode();
}
