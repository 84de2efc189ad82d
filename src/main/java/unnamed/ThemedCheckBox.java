/*
 * Material-styled checkbox that applies a theme overlay and reads three style values: an optional
 * button tint, a flag for the Material default tint, and a flag to centre the box when there is no
 * text. When attached with the tint flag set and no tint on the button yet, it builds a four-state
 * tint, caches it and applies it. When drawn with no text and the centring flag set, it shifts the
 * button drawable and its ripple hotspot to the horizontal centre, mirrored for right-to-left
 * layouts.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.vellatec.R;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ThemedCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    /**
     * The first matching row wins, and the colour array built on attach follows this order:
     * enabled and checked, enabled and unchecked, disabled and checked, disabled and unchecked.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public final boolean centerWhenNoText;
    public boolean useMaterialTint;
    public ColorStateList tintList;

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        // The context is wrapped before the super call so that theme attributes resolve through
        // the Material overlay.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle, com.browser.operb.R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        Context context2 = getContext();

        TypedArray obtainStyledAttributes = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, NotificationBuilder2.CHECK_BOX_ATTRS, R.attr.checkboxStyle, com.browser.operb.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 is the button tint, index 1 the centring flag (default true) and index 2 the
        // Material tint flag (default false). The indices follow the order of CHECK_BOX_ATTRS.
        if (obtainStyledAttributes.hasValue(0)) {
            CompoundButtonTint.setTint(this, ResourceUtils.getColorStateList(context2, obtainStyledAttributes, 0));
        }
        this.useMaterialTint = obtainStyledAttributes.getBoolean(2, false);
        this.centerWhenNoText = obtainStyledAttributes.getBoolean(1, true);
        // The TypedArray must not be used after it is recycled, so every value is read first.
        obtainStyledAttributes.recycle();
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies only when the button has no tint yet, so a tint set from index 0 takes
        // precedence.
        if (this.useMaterialTint && CompoundButtonTint.get(this) == null) {
            this.useMaterialTint = true;
            // Built once and reused on later attaches.
            if (this.tintList == null) {
                int b = NotificationBuilder2.getThemeColor(this, R.attr.colorControlActivated);
                int surface = NotificationBuilder2.getThemeColor(this, com.browser.operb.R.attr.colorSurface);
                int onSurface = NotificationBuilder2.getThemeColor(this, com.browser.operb.R.attr.colorOnSurface);
                // Each entry passes an alpha, the surface colour and a foreground colour to layer.
                // The enabled checked state uses the activated colour at 1.0, the enabled
                // unchecked state uses onSurface at 0.54, and both disabled states use onSurface
                // at 0.38.
                this.tintList = new ColorStateList(CHECKED_STATES, new int[]{NotificationBuilder2.layer(1.0f, surface, b), NotificationBuilder2.layer(0.54f, surface, onSurface), NotificationBuilder2.layer(0.38f, surface, onSurface), NotificationBuilder2.layer(0.38f, surface, onSurface)});
            }
            CompoundButtonTint.setTint(this, this.tintList);
        }
    }

    public final void onDraw(Canvas canvas) {
        int width;
        // Centring applies only when the text is null or empty. Otherwise the normal draw runs.
        if (this.centerWhenNoText && TextUtils.isEmpty(getText())) {
            Drawable drawable = androidx.core.widget.CompoundButtonCompat.getButtonDrawable(this);
            if (drawable != null) {
                if (LayoutDirection.isRtl(this)) {
                    // The sign flips for right-to-left so the offset moves the box left.
                    width = -1;
                } else {
                    width = 1;
                }
                // For example, a 100 px wide view with a 40 px drawable shifts by (100 − 40) / 2 =
                // 30 px, or −30 px in right-to-left.
                int width2 = ((getWidth() - drawable.getIntrinsicWidth()) / 2) * width;
                // Saving and restoring the canvas limits the translation to the superclass draw.
                int save = canvas.save();
                canvas.translate((float) width2, 0.0f);
                super.onDraw(canvas);
                canvas.restoreToCount(save);
                if (getBackground() != null) {
                    Rect bounds = drawable.getBounds();
                    // The hotspot bounds are shifted by the same offset so the ripple lines up
                    // with the drawn box.
                    DrawableCompat.setHotspotBounds(getBackground(), bounds.left + width2, bounds.top, bounds.right + width2, bounds.bottom);
                    return;
                }
                return;
            }
        }
        super.onDraw(canvas);
    }
}
