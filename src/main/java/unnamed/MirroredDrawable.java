/*
 * Draws a wrapped drawable mirrored left to right within its own bounds, and makes the wrapped
 * drawable mutable together with this wrapper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class MirroredDrawable extends DrawableWrapper2 {
	public MirroredDrawable(Drawable drawable) {
		super(drawable);
	}

	@Override
	public final void draw(@NonNull Canvas canvas) {
		// Saving first and restoring to this count afterwards keeps the flip from leaking into
		// later drawing on the same canvas. With bounds from 0 to 100, the pivot is x = 50, so a
		// point at x = 10 lands at x = 90.
		int checkpoint = canvas.save();
		Rect bounds = getBounds();
		// Mirror horizontally around the center of the bounds.
		canvas.scale(
				-1f,
				1f,
				bounds.left + ((float) (bounds.right - bounds.left) / 2),
				bounds.top + ((float) (bounds.bottom - bounds.top) / 2));
		super.draw(canvas);
		canvas.restoreToCount(checkpoint);
	}

	@Override
	public final Drawable mutate() {
		// Mutating the wrapped drawable before the wrapper itself means later changes to it no
		// longer affect other drawables sharing its constant state.
		if (drawable != null) {
			drawable.mutate();
		}
		return super.mutate();
	}
}
