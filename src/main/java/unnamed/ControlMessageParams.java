package unnamed;

/**
 * The body of an interface control message (message type -2, answered by the binding itself and
 * never handed to the implementation): one struct of 24 bytes, its header plus the 16-byte union
 * that StatusResponse reads.
 */
public final class ControlMessageParams {
    /** The known versions of the struct: version 0 only, 24 bytes. */
    public static final IntPair3[] VERSIONS = {new IntPair3(24, 0)};

    private ControlMessageParams() {
    }
}
