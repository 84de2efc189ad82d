/*
 * Stores zoom and focus fractions for showing an image inside a viewport rect. computeScale picks
 * the effective scale, where zoom 0 means just cover the rect; computeOffsetRect turns the focus
 * fractions into a window in scaled-image pixels, and updateFocus turns a pixel offset back into
 * fractions.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Objects;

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

    public final RectF computeOffsetRect(Rect rect, int imageWidth, int imageHeight) {
        float scale = computeScale(rect, imageWidth, imageHeight, this.zoom);
        int overflowX = Math.round(scale * ((float) imageWidth)) - rect.width();
        int overflowY = Math.round(((float) imageHeight) * scale) - rect.height();
        // Focus is a fraction of the overflow: rect 200x100 and image 400x100 give scale 1,
        // overflow 200 and 0, and focusX 0.5 places the window from x 100 to 300.
        float x_offset = this.focusX * ((float) overflowX);
        float y_offset = this.focusY * ((float) overflowY);
        return new RectF(x_offset, y_offset, ((float) rect.width()) + x_offset, ((float) rect.height()) + y_offset);
    }

    public final void updateFocus(Rect rect, int imageWidth, int imageHeight, float offsetX, float offsetY) {
        this.zoom = computeScale(rect, imageWidth, imageHeight, this.zoom);
        int overflowX = Math.round(((float) imageWidth) * this.zoom) - rect.width();
        int overflowY = Math.round(((float) imageHeight) * this.zoom) - rect.height();
        float focusY = 0.0f;
        // Zero overflow means the image fits that axis exactly, so focus becomes 0 rather than
        // dividing by zero; an offset of 50 over an overflow of 200 stores 0.25.
        float focusX = overflowX == 0 ? 0.0f : NotificationBuilder2.clamp(offsetX / ((float) overflowX), 0.0f, 1.0f);
        this.focusX = focusX;
        if (overflowY != 0) {
            focusY = NotificationBuilder2.clamp(offsetY / ((float) overflowY), 0.0f, 1.0f);
        }
        this.focusY = focusY;
    }

    public static float computeScale(Rect rect, int imageWidth, int imageHeight, float zoom) {
        // The cover scale is the smallest scale at which the image fills the rect on both axes; an
        // explicit zoom is capped at 3 and never allowed below it.
        float coverScale = Math.max(((float) rect.width()) / ((float) imageWidth), ((float) rect.height()) / ((float) imageHeight));
        if (zoom == 0.0f) {
            return coverScale;
        }
        return Math.max(coverScale, Math.min(3.0f, zoom));
    }
}
