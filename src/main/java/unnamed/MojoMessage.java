package unnamed;

/** One end of an engine message pipe, which the engine hands the app. */
public interface MojoMessage {

    /** The message system the pipe belongs to, or null. */
    MojoRuntime getRuntime();

    /** A new handle of the same pipe. */
    MojoMessage copy();

    void close();
}
