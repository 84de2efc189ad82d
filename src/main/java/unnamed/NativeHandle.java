/*
 * Wraps either a native pointer or a string array. finalize releases a non-zero pointer through
 * N.M5APAkQR.
 */
package unnamed;

import J.N;

public final class NativeHandle {
    public long nativePointer;
    public String[] stringValues;

    public NativeHandle(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    public NativeHandle(String[] stringValues) {
        this.stringValues = stringValues;
    }

    @Override
    public final void finalize() {
        long nativePointer = this.nativePointer;
        // Zero means no native object. This is the case for the string-array constructor, so
        // finalize then does nothing.
        if (nativePointer != 0L) {
            N.M5APAkQR(nativePointer);
        }
    }
}
