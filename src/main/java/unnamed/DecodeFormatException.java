package unnamed;

/** A barcode whose content breaks its format's rules; thrown as one shared instance. */
public final class DecodeFormatException extends BaseThrowable {
    public static final DecodeFormatException INSTANCE = new DecodeFormatException();

    static {
        INSTANCE.setStackTrace(BaseThrowable.EMPTY_STACK_TRACE);
    }

    public static DecodeFormatException getInstance() {
        return INSTANCE;
    }
}
