/*
 * Reads a circular progress indicator's size, thickness, direction, shape and colors from the
 * styled attributes of a context and attribute set, with the default indicator style as the
 * fallback. Indicator colors come from the attribute at index 2 or, when it is absent, from the
 * theme's colorPrimary. The track color comes from index 6 or is a faded copy of the first
 * indicator color.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.browser.operb.R;

public abstract class CircularProgressSpec {

    public final int indicatorSize;
    public final int trackThickness;
    public final int indicatorDirection;

    public int trackColor;
    public final int indicatorShape;
    public int[] indicatorColors;

    public CircularProgressSpec(Context context, AttributeSet attributeSet) {
        this.indicatorColors = new int[0];
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        TypedArray obtainStyledAttributes = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context, attributeSet, NotificationBuilder2.CIRCULAR_PROGRESS_INDICATOR, R.attr.circularProgressIndicatorStyle, R.style.Widget_MaterialComponents_CircularProgressIndicator);
        this.indicatorSize = DimensionResolver.getDimensionPixelSize(context, obtainStyledAttributes, 8, dimensionPixelSize);
        // Capped at half the indicator size, so a 40 px indicator gets a track of at most 20 px;
        // indicatorSize therefore has to be read first.
        this.trackThickness = Math.min(DimensionResolver.getDimensionPixelSize(context, obtainStyledAttributes, 7, 0), this.indicatorSize / 2);
        this.indicatorDirection = obtainStyledAttributes.getInt(4, 0);
        this.indicatorShape = obtainStyledAttributes.getInt(1, 0);
        if (!obtainStyledAttributes.hasValue(2)) {
            this.indicatorColors = new int[]{NotificationBuilder2.resolveColorAttr(context, com.vellatec.R.attr.colorPrimary, -1)};
        } else if (obtainStyledAttributes.peekValue(2).type != 1) {
            this.indicatorColors = new int[]{obtainStyledAttributes.getColor(2, -1)};
        } else {
            this.indicatorColors = context.getResources().getIntArray(obtainStyledAttributes.getResourceId(2, -1));
            if (this.indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }
        if (obtainStyledAttributes.hasValue(6)) {
            this.trackColor = obtainStyledAttributes.getColor(6, -1);
        } else {
            this.trackColor = this.indicatorColors[0];
            TypedArray obtainStyledAttributes2 = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            // With the default alpha of 0.2, the track gets alpha 51 out of 255.
            float f = obtainStyledAttributes2.getFloat(0, 0.2f);
            obtainStyledAttributes2.recycle();
            this.trackColor = NotificationBuilder2.withAlpha(this.trackColor, (int) (f * 255.0f));
        }
        obtainStyledAttributes.recycle();
    }
}
