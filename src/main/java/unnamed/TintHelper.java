package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A tint a view draws some of its drawables with: a colour state list from the view's attributes,
 * applied in the given mode for the view's current state. The view has a number of drawable
 * slots; each remembers the colour it last got.
 */
public final class TintHelper {
    public final View view;
    public final PorterDuff.Mode mode;
    public final int[] appliedColors;
    public int tintResId;
    public ColorStateList tint;

    public TintHelper(View view, int slots, PorterDuff.Mode mode) {
        this.view = view;
        this.mode = mode;
        this.appliedColors = new int[slots];
    }

    /** Reads the tint at index of the view's attributes. */
    public final void loadAttributes(TypedArray attributes, int index) {
        tintResId = attributes.getResourceId(index, 0);
        tint = attributes.getColorStateList(index);
    }

    /** Reads the tint's resource again, so theme-dependent colours follow a configuration change. */
    public final void updateFromTheme() {
        if (tintResId != 0) {
            tint = AppCompatResources.getColorStateList(view.getContext(), tintResId);
        }
        refresh();
    }

    /**
     * Sets the tint's colours directly, no longer from a resource; the view's state is refreshed
     * so its drawables are tinted again.
     */
    public final void setColors(ColorStateList colors) {
        tintResId = 0;
        tint = colors;
        view.refreshDrawableState();
    }

    /** The view's state may have changed: it is redrawn with the colours for the new state. */
    public final void refresh() {
        if (tint != null && tint.isStateful()) {
            view.invalidate();
        }
    }

    public final void applyTint(int slot, Drawable drawable, int[] state) {
        if (tint == null) {
            drawable.clearColorFilter();
            return;
        }
        int color = tint.getColorForState(state, tint.getDefaultColor());
        appliedColors[slot] = color;
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
    }

    public final void apply(Drawable drawable) {
        applyTint(0, drawable, view.getDrawableState());
    }
}
