/*
 * Tints the icon button of a text input layout so its color follows the layout's drawable state
 * and the button's. A stateful color list is resolved against both states merged and applied as
 * one solid color. applyIconTint also sets the tint mode and copes with a button that has no
 * drawable. updateIconTint only re-resolves the color when there is both a drawable and a stateful
 * list. setIconInteractivity sets focus and click flags from the listeners.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TextInputLayoutHelper {

    /**
     * Applies the color list and optional mode to the icon, resolving a stateful list against the
     * combined layout and button states first.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable2 = checkableImageButton.getDrawable();
        if (drawable2 != null) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            drawable2 = drawable2.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] state = textInputLayout.getDrawableState();
                int[] checkState = checkableImageButton.getDrawableState();
                int layoutLength = state.length;
                // The merged state is the layout's states followed by the button's; for example
                // focused from the layout plus checked from the button picks the color for both.
                int[] mergedState = Arrays.copyOf(state, layoutLength + checkState.length);
                System.arraycopy(checkState, 0, mergedState, layoutLength, checkState.length);
                // The stateful list is reduced to a single color for the current states, so later
                // state changes need another tint pass.
                colorStateList = ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor()));
                DrawableCompat.setTintList(drawable2, colorStateList);
            } else {
                // A null or non-stateful list is applied as given.
                DrawableCompat.setTintList(drawable2, colorStateList);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable2, mode);
            }
        }
        // The image is reset only if mutate returned a different instance than the button holds.
        if (checkableImageButton.getDrawable() != drawable2) {
            checkableImageButton.setImageDrawable(drawable2);
        }
    }

    /**
     * Re-resolves a stateful tint for the current states; it does nothing when the icon has no
     * drawable or the list is null or not stateful, and it never sets the tint mode.
     */
    public static void updateIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable2 = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null) {
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int n = layoutState.length;
                int[] mergedState = Arrays.copyOf(layoutState, n + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, n, buttonState.length);
                int n2 = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
                drawable2 = drawable2.mutate();
                colorStateList = ColorStateList.valueOf(n2);
                DrawableCompat.setTintList(drawable2, colorStateList);
                checkableImageButton.setImageDrawable(drawable2);
            }
        }
    }

    /**
     * Clickable and pressable follow hasClickListener alone, long-clickable follows whether a
     * listener was passed, and focusable is true if either holds.
     */
    public static void setIconInteractivity(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap<View, ViewAnimatorCompat> animators = ViewCompat.a_4;
        boolean hasClickListener = ((ViewCompat.c) null).a(checkableImageButton);
        boolean bl = false;
        boolean bl2 = onLongClickListener != null;
        if (hasClickListener || bl2) {
            bl = true;
        }
        checkableImageButton.setFocusable(bl);
        checkableImageButton.setClickable(hasClickListener);
        checkableImageButton.setPressable(hasClickListener);
        checkableImageButton.setLongClickable(bl2);
        // Passes 1 when the icon is interactive and 2 when it is not.
        ViewCompat.d.s(checkableImageButton, !bl ? 2 : 1);
    }
}
