package unnamed;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * A progress bar's look made in code: a track in the background colour and the bar in the
 * foreground colour, with the given corner radii (dp) for the track and the bar. Subclasses pick
 * the colours; the foreground can be recoloured later (foreground.setColor).
 */
public abstract class ProgressBarStyle {
    public final ProgressBar progressBar;
    public final GradientDrawable background = new GradientDrawable();
    public final GradientDrawable foreground = new GradientDrawable();

    public ProgressBarStyle(ProgressBar progressBar, float trackRadius, float barRadius) {
        this.progressBar = progressBar;
        Context context = progressBar.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(trackRadius * density);
        foreground.setCornerRadius(barRadius * density);
        background.setColor(getBackgroundColor(context));
        foreground.setColor(getForegroundColor(context));
        LayerDrawable layers = new LayerDrawable(new Drawable[] {
                background, new ClipDrawable(foreground, Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
    }

    public abstract int getBackgroundColor(Context context);

    public abstract int getForegroundColor(Context context);
}
