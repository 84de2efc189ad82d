/*
 * Recomputes a sheet view's top-corner radius and elevation from how close its top edge is to the
 * top of its parent, scaling both down within one action-bar height of that top. The constructor
 * wires every trigger for updateShape: theme changes, layout changes that alter the view's size,
 * and the dialog being shown (or an immediate call when there is no dialog); onSlide adds one more
 * per slide step. The last scale factor is kept in the public elevationFactor field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Adjusts the corner rounding and elevation of a bottom sheet's content depending on its position.
 */
public abstract class BottomSheetShapeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View contentView;
    public final float elevationPx;
    public final int cornerRadiusPx;

    public final float toolbarHeightPx;
    /**
     * Scale factor from the last updateShape call, never above 1; it is 1 whenever the sheet's top
     * sits at least a toolbar height down.
     */
    public float elevationFactor = 1f;

    public BottomSheetShapeCallback(Dialog dialog, View contentView) {
        this.contentView = contentView;

        Context ctx = contentView.getContext();
        this.elevationPx =
                ctx.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_elevation);
        this.cornerRadiusPx =
                ctx.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius);
        this.toolbarHeightPx =
                ThemeAttributes2.resolveDimensionPixelSize(ctx, com.vellatec.R.attr.actionBarSize, 0);
        ViewUtils.applyTheme(contentView, theme -> updateShape());
        contentView.addOnLayoutChangeListener((v, ln, tn, rn, bn, lo, to, ro, bo) -> {
            // Only a change in width or height recomputes; a move that keeps the same size is
            // ignored here.
            if (bo - to != bn - tn || ro - lo != rn - ln) updateShape();
        });

        if (dialog != null) {
            // With a dialog, the first computation waits until the dialog is shown.
            dialog.setOnShowListener(d -> updateShape());
        } else {
            updateShape();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        updateShape();
    }

    public void updateShape() {
        // Fade out elevation and rounding as the sheet nears the top of its parent.
        int offset = ((View) contentView.getParent()).getHeight() - contentView.getHeight();
        float top = contentView.getTop() + offset;
        // Example: toolbarHeightPx 56 and top 28 give 1 - (56 - 28) / 56 = 0.5; a top of 56 or
        // more gives 1.
        elevationFactor = 1f - Math.max(0f, (toolbarHeightPx - top) / toolbarHeightPx);

        float scaledRadiusPx = elevationFactor * this.cornerRadiusPx;
        // Written as a negated comparison so NaN (toolbarHeightPx 0 and top 0 give 0/0) also snaps
        // to 0, along with radii of half a pixel or less.
        if (!(scaledRadiusPx > 0.5f)) scaledRadiusPx = 0f;
        float cornerRadiusPx = this.cornerRadiusPx;
        // Only a sheet spanning the full width of its parent gets scaled corners.
        if (((View) contentView.getParent()).getWidth() <= contentView.getWidth()) {
            cornerRadiusPx = scaledRadiusPx;
        }

        GradientDrawable shape = (GradientDrawable) DrawableUtils.unwrapGradient(contentView.getBackground());
        if (shape != null) {
            // Mutating first keeps the new radii from changing drawable state shared with other
            // views.
            shape.mutate();
            // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the top corners round.
            shape.setCornerRadii(new float[] {
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    0, 0, 0, 0,
            });
        }
        contentView.setElevation(elevationFactor * elevationPx);
    }
}
