package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSizeProvider {
    public final CornerSizeProvider wrapped;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSizeProvider wrapped) {
        // Nested offsets are flattened into one wrapper. For example, 2 over (3 over base) becomes
        // 5 over base.
        while (wrapped instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) wrapped).offset;
            wrapped = ((OffsetCornerSize) wrapped).wrapped;
        }
        this.wrapped = wrapped;
        this.offset = offset;
    }

    @Override
    public final float getSize(RectF bounds) {
        // The size never goes below 0. For example, a base of 4 with an offset of -6 gives 0.
        return Math.max(0.0f, this.wrapped.getSize(bounds) + offset);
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
        final CornerSizeProvider wrapped = this.wrapped;
        final CornerSizeProvider otherWrapped = s.wrapped;
        // Because of flattening, equality compares the innermost wrapped provider and the summed
        // offset.
        return wrapped.equals(otherWrapped) && this.offset == s.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, this.offset});
    }
}
