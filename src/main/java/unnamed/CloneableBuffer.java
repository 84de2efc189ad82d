package unnamed;

public final class CloneableBuffer extends BufferHolder implements Cloneable {
    public CloneableBuffer() {
        // Each holder starts with its own DataBuffer built with 256.
        super(new DataBuffer(256));
    }

    @Override
    public final Object clone() {
        // copyState declares a checked exception. That exception is rethrown unchanged, without
        // being wrapped.
        try {
            return copyState();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public final Object copyState() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the buffer reference must be replaced below.
        BufferHolder clonedState = (BufferHolder) super.clone();

        DataBuffer originalBuffer = (DataBuffer) this.buffer;

        // Copy the buffer so the clone does not share it with the original
        DataBuffer newBuffer = new DataBuffer(originalBuffer);

        clonedState.buffer = newBuffer;

        return clonedState;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
