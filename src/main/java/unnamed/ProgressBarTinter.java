package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/** Convenience implementation of {@link ColorTinter} using a
 * {@link ProgressBar} as its view. */
public final class ProgressBarTinter extends ColorTinter {
    public ProgressBarTinter(ProgressBar view) {
        super(view, 2.0f, 0.0f);
    }

    @Override
    public final int getTrackColor(Context context) {
        // The track uses the separator color from the given context, so it follows that context's
        // theme.
        return ThemeColors.getSeparatorColor(context);
    }

    @Override
    public final int getProgressColor(Context context) {
        // The progress uses the accent color from the same context.
        return ThemeColors.getAccentColor(context);
    }
}
