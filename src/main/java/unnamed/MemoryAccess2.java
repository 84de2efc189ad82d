/*
 * Abstract writer of an object or a word at a long offset, with shared native and Java accessor
 * instances.
 */
package unnamed;

public abstract class MemoryAccess2 {
    public static final NativeMemoryAccessor nativeAccessor = new NativeMemoryAccessor();
    public static final JavaMemoryAccessor javaAccessor = new JavaMemoryAccessor();

    public abstract void putObject(long offset, Object target, Object value);

    public abstract void writeWord(long offset, com.google.android.gms.internal.cast.w0 value);
}
