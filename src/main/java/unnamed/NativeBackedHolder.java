/*
 * Obtains a value from native code and keeps the pointer derived from it.
 */
package unnamed;

import J.N;

public final class NativeBackedHolder extends NativeObject {
    public NativeBackedHolder() {
        long nativeValue = N.MfCsXMRr();
        this.nativePointer = N.Mj3RWkw$(nativeValue);
    }
}
