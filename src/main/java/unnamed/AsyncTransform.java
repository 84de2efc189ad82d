package unnamed;

/**
 * The asynchronous transform's types. ChangeDispatcher is a Function; no file calls anything
 * through the type.
 */
public final class AsyncTransform {
    private AsyncTransform() {
    }

    /** A transform step (ChangeDispatcher). The files call no member through this type. */
    public interface Function {
    }
}
