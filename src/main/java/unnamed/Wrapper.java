package unnamed;

/**
 * An illegal-state exception built from a message source and its arguments.
 */
public final class Wrapper extends LocalizedIllegalStateException {

    public Wrapper(MessageSource source, Object... args) {
        messageFormatter.format(source, args);
    }
}
