package unnamed;

/**
 * The error of a loaded news state whose version is newer than the one this app supports; it
 * carries the state's own version.
 */
public final class VersionMismatch {
    public final int version;

    public VersionMismatch(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "VersionMismatch(version=" + version + ")";
    }
}
