package unnamed;

/**
 * {@link IllegalArgumentException} caused by an unpaired surrogate character being encountered.
 */
public final class UnpairedSurrogateException2 extends IllegalArgumentException {

    /**
     * index is the position of the unpaired surrogate, and length is the input length.
     */
    public UnpairedSurrogateException2(int index, int length) {
        super(MessageDecoders.buildMessage(54, "Unpaired surrogate at index ", index, " of ",
                length));
    }
}
