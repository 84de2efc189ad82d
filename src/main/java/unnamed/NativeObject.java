package unnamed;

/** A Java object with a native counterpart, known by its pointer. */
public abstract class NativeObject {
    public long nativePointer;

    public final long getHandle() {
        return nativePointer;
    }
}
