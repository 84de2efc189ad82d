package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a bottom sheet to rounded top corners. The sheet's fade lowers currentRadius from radius
 * towards 0 and invalidates the view's outline.
 */
public final class OutlineHelper extends ViewOutlineProvider {
    public final View view;
    public final int radius;
    public int currentRadius;

    public OutlineHelper(View view, int radius) {
        this.view = view;
        this.radius = radius;
        this.currentRadius = radius;
        view.setOutlineProvider(this);
        view.setClipToOutline(true);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rectangle reaches currentRadius below the view, so only the top corners are round.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + currentRadius, currentRadius);
    }
}
