package unnamed;

/** A barcode whose check digits do not match its content. */
public final class ChecksumException extends Exception {
    private static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
        super(null, null, false, false);
    }

    /** The shared instance: a failed check is expected while scanning, so it carries no stack. */
    public static ChecksumException create() {
        return INSTANCE;
    }
}
