package unnamed;

/**
 * Holds a buffer of state; a copy (CloneableBuffer) replaces it with its own buffer.
 */
public abstract class BufferHolder {
    public Object buffer;

    public BufferHolder(Object buffer) {
        this.buffer = buffer;
    }
}
