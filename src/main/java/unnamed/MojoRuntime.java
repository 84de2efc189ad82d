package unnamed;

/** The engine's message system: what message pipes are made with and watched for. */
public interface MojoRuntime extends MojoCore {

    /** What a watched pipe can signal. */
    enum Signals {
        READABLE,
        WRITABLE,
        PEER_CLOSED
    }
}
