package unnamed;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Paints a bar of thicknessDp (corners rounded by cornerRadiusDp) in two colours that follow the
 * theme: the track, and the progress drawn over it up to the bar's level. A ProgressBar gets it as
 * its progress drawable, any other view as its background.
 */
public abstract class ColorTinter {
    public final View view;
    public final float thicknessDp;
    public final float cornerRadiusDp;

    public ColorTinter(View view, float thicknessDp, float cornerRadiusDp) {
        this.view = view;
        this.thicknessDp = thicknessDp;
        this.cornerRadiusDp = cornerRadiusDp;
    }

    public abstract int getTrackColor(Context context);

    public abstract int getProgressColor(Context context);

    /** Rebuilds the bar in the colours of the given context's theme. */
    public final void applyColors(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        Drawable track = bar(getTrackColor(context), density);
        Drawable progress = new ClipDrawable(bar(getProgressColor(context), density), Gravity.START,
                ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {track, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            // The new drawable starts at level 0: the bar's progress is set again to draw it.
            int value = bar.getProgress();
            bar.setProgressDrawable(layers);
            bar.setProgress(0);
            bar.setProgress(value);
        } else {
            view.setBackground(layers);
        }
    }

    private GradientDrawable bar(int color, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(cornerRadiusDp * density);
        shape.setSize(-1, Math.round(thicknessDp * density));
        return shape;
    }
}
