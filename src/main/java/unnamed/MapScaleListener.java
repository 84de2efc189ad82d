/*
 * Turns pinch gestures on the owner's wallpaper preview into zoom and pan of its ImageFocusState.
 * onScaleBegin records the focus point. Each onScale multiplies the current scale by the gesture
 * factor, keeps the image point under the fingers in place, pans by how far the focus moved,
 * copies the result into the drawable's layout and runs onChange. Both callbacks refuse the
 * gesture while the owner is not interactive.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.opera.android.wallpaper.RoundedPreviewDrawable;

public final class MapScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final WallpaperGestureController owner;
    /**
     * Focus point from the previous callback, used to turn focus movement into a pan delta.
     */
    public float lastFocusX;
    public float lastFocusY;

    public MapScaleListener(final WallpaperGestureController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        if (!this.owner.isInteractive()) {
            return false;
        }
        this.lastFocusX = scaleGestureDetector.getFocusX();
        this.lastFocusY = scaleGestureDetector.getFocusY();
        return true;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        if (!this.owner.isInteractive()) {
            return false;
        }
        final float focusX = scaleGestureDetector.getFocusX();
        final float focusY = scaleGestureDetector.getFocusY();
        // Negated, so moving the fingers right by 10 lowers the offset by 10 and the image follows
        // them.
        final float dx = -(scaleGestureDetector.getFocusX() - this.lastFocusX);
        final float dy = -(scaleGestureDetector.getFocusY() - this.lastFocusY);
        final Rect bounds = this.owner.drawable.getBounds();
        final int viewWidth = this.owner.drawable.getBitmapWidth();
        final int viewHeight = this.owner.drawable.getBitmapHeight();
        final ImageFocusState focusState = this.owner.focusState;
        final float targetZoom = ImageFocusState.computeScale(bounds, viewWidth, viewHeight, focusState.zoom) * scaleGestureDetector.getScaleFactor();
        final Rect bounds2 = this.owner.drawable.getBounds();
        final int viewWidth2 = this.owner.drawable.getBitmapWidth();
        final int viewHeight2 = this.owner.drawable.getBitmapHeight();
        final float scale = ImageFocusState.computeScale(bounds2, viewWidth2, viewHeight2, focusState.zoom);
        final RectF offsetRect = focusState.computeOffsetRect(bounds2, viewWidth2, viewHeight2);
        // Image-space point under the focus: view position plus offset, divided by the current
        // scale.
        final float imageX = focusX / scale + offsetRect.left / scale;
        final float imageY = focusY / scale + offsetRect.top / scale;
        final float fractionX = focusX / bounds2.width();
        final float fractionY = focusY / bounds2.height();
        focusState.zoom = ImageFocusState.computeScale(bounds2, viewWidth2, viewHeight2, targetZoom);
        // The new offset puts that image point back under the focus at the new zoom, since
        // fractionX times the width is focusX again. Example: imageX 100, new zoom 2, focusX 50
        // and dx 0 give 150.
        focusState.updateFocus(bounds2, viewWidth2, viewHeight2, imageX * focusState.zoom - fractionX * bounds2.width() + dx, imageY * focusState.zoom - fractionY * bounds2.height() + dy);
        final RoundedPreviewDrawable drawable = this.owner.drawable;
        final ImageFocusState layout = drawable.layout;
        // The drawable is redrawn only when its layout differs, but onChange runs on every step.
        if (!focusState.equals(layout)) {
            layout.zoom = focusState.zoom;
            layout.focusX = focusState.focusX;
            layout.focusY = focusState.focusY;
            drawable.invalidateSelf();
        }
        this.owner.onChange.run();
        this.lastFocusX = scaleGestureDetector.getFocusX();
        this.lastFocusY = scaleGestureDetector.getFocusY();
        return true;
    }
}
