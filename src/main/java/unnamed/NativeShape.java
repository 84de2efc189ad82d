/*
 * Each constructor passes its four or eight integers, together with the fixed value 20, to nested
 * calls on N, and stores the result in the inherited nativePointer.
 */
package unnamed;

import J.N;

public final class NativeShape extends NativeObject {
    public NativeShape(final int first, final int second, final int third, final int fourth) {
        this.nativePointer = N.Mj3RWkw$(N.MoPPs999(20, first, second, third, fourth));
    }

    public NativeShape(final int first, final int second, final int third, final int fourth, final int fifth, final int sixth, final int seventh, final int eighth) {
        this.nativePointer = N.Mj3RWkw$(N.MY6OaJyS(false, 20L, first, second, third, fourth, fifth, sixth, seventh, eighth));
    }
}
