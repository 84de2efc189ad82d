/*
 * Moves a tab indicator drawable between two tabs along quarter-sine curves, so its two edges
 * travel at different rates. Using the start and end rectangles obtained for the two tab views and
 * a fraction f from 0 to 1, it picks the leading edge from the direction of travel and sets the
 * drawable's left and right, keeping its top and bottom.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class CurvedTabIndicatorInterpolator extends com.google.android.material.tabs.a {
    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF start = com.google.android.material.tabs.a.a(tabLayout, view);
        RectF end = com.google.android.material.tabs.a.a(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // The leading edge eases out and the trailing edge eases in, depending on direction
        if (start.left < end.left) {
            // At f = 0.5 the angle is π/4, so the left edge has moved 1 − cos ≈ 0.29 of the way
            // and the right edge sin ≈ 0.71. Both fractions are 0 at f = 0 and 1 at f = 1.
            double angle = f * 3.141592653589793d / 2.0d;
            leftFraction = (float) (1.0d - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
        } else {
            double angle = f * 3.141592653589793d / 2.0d;
            leftFraction = (float) Math.sin(angle);
            rightFraction = (float) (1.0d - Math.cos(angle));
        }
        drawable.setBounds(MathUtils.lerp(leftFraction, (int) start.left, (int) end.left), drawable.getBounds().top, MathUtils.lerp(rightFraction, (int) start.right, (int) end.right), drawable.getBounds().bottom);
    }
}
