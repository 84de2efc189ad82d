package unnamed;

/** A barcode whose check digits do not match its content. */
public final class ChecksumException extends BaseThrowable {
    private static final ChecksumException INSTANCE = new ChecksumException();

    static {
        INSTANCE.setStackTrace(BaseThrowable.EMPTY_STACK_TRACE);
    }

    private ChecksumException() {
    }

    /** The shared instance: a failed check is common while scanning, so it carries no stack. */
    public static ChecksumException create() {
        return INSTANCE;
    }
}
