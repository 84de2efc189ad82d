package unnamed;

/**
 * The types of TransformTask. DispatchAdapter is a Step; no file calls anything through the type.
 */
public final class TransformTask {
    private TransformTask() {
    }

    /** Implemented by DispatchAdapter. The files call no member through this type. */
    public interface Step {
    }
}
