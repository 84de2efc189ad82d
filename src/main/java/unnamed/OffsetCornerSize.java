/*
 * A corner size equal to a wrapped size plus a fixed offset, never below zero, with nested offsets
 * folded into a single layer.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements com.google.android.material.shape.CornerSize {
    public final com.google.android.material.shape.CornerSize wrapped;
    public final float offset;

    public OffsetCornerSize(float offset, com.google.android.material.shape.CornerSize wrapped) {
        // Folds nested offsets into one: offset 2 around offset 3 around a base becomes offset 5
        // around that base, so equals compares flattened forms.
        while (wrapped instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) wrapped).offset;
            wrapped = ((OffsetCornerSize) wrapped).wrapped;
        }
        this.wrapped = wrapped;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Example: a base of 4 with offset -6 gives -2, which is clamped to 0.
        return Math.max(0.0f, this.wrapped.getCornerSize(bounds) + offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        final OffsetCornerSize s = (OffsetCornerSize) obj;
        final com.google.android.material.shape.CornerSize wrapped = this.wrapped;
        final com.google.android.material.shape.CornerSize otherWrapped = s.wrapped;
        return wrapped.equals(otherWrapped) && this.offset == s.offset;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values that equals compares, with the offset boxed to a Float.
        return Arrays.hashCode(new Object[]{this.wrapped, this.offset});
    }
}
