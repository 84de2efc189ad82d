package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Objects;

/**
 * zoom 0 means no zoom was set yet; focusX and focusY are fractions in 0..1 of the overflow.
 */
public final class ImageFocusState {

    public float zoom = 0f;
    public float focusX = 0.5f;
    public float focusY = 0.5f;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImageFocusState.class != obj.getClass()) {
            return false;
        }
        ImageFocusState stateVar = (ImageFocusState) obj;
        if (Float.compare(stateVar.zoom, this.zoom) != 0 || Float.compare(stateVar.focusX, this.focusX) != 0 || Float.compare(stateVar.focusY, this.focusY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Float.valueOf(this.zoom), Float.valueOf(this.focusX), Float.valueOf(this.focusY));
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * Example: rect 100x100, image 200x400, zoom 0 gives scale max(0.5, 0.25) = 0.5, overflow
     * 0x100, and focusY 0.5 gives RectF(0, 50, 100, 150).
     */
    public final RectF computeOffsetRect(Rect rect, int i, int i2) {
        float max = computeScale(rect, i, i2, this.zoom);
        int round = Math.round(max * ((float) i)) - rect.width();
        int round2 = Math.round(((float) i2) * max) - rect.height();
        float x_offset = this.focusX * ((float) round);
        float y_offset = this.focusY * ((float) round2);
        return new RectF(x_offset, y_offset, ((float) rect.width()) + x_offset, ((float) rect.height()) + y_offset);
    }

    public final void updateFocus(Rect rect, int i, int i2, float f, float f2) {
        this.zoom = computeScale(rect, i, i2, this.zoom);
        int round = Math.round(((float) i) * this.zoom) - rect.width();
        int round2 = Math.round(((float) i2) * this.zoom) - rect.height();
        float f3 = 0.0f;
        // Zero overflow gives focus 0 and avoids dividing by zero; otherwise the fraction is
        // clamped to 0..1.
        float f4 = round == 0 ? 0.0f : NotificationBuilder2.clamp(f / ((float) round), 0.0f, 1.0f);
        this.focusX = f4;
        if (round2 != 0) {
            f3 = NotificationBuilder2.clamp(f2 / ((float) round2), 0.0f, 1.0f);
        }
        this.focusY = f3;
    }

    /**
     * zoom 0 returns the scale that covers rect. Otherwise zoom is capped at 3 but never drops
     * below that cover scale.
     */
    public static float computeScale(Rect rect, int i, int i2, float f) {
        float max = Math.max(((float) rect.width()) / ((float) i), ((float) rect.height()) / ((float) i2));
        if (f == 0.0f) {
            return max;
        }
        return Math.max(max, Math.min(3.0f, f));
    }
}
