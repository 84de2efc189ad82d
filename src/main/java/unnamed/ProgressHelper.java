package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The media player's progress bar look: the played part in the theme's accent colour over a track
 * in the separator colour.
 */
public final class ProgressHelper extends ProgressBarStyle {
    public ProgressHelper(ProgressBar progressBar, float trackRadius, float barRadius) {
        super(progressBar, trackRadius, barRadius);
    }

    @Override
    public final int getBackgroundColor(Context context) {
        return ThemeColors.getSeparatorColor(context);
    }

    @Override
    public final int getForegroundColor(Context context) {
        return ThemeColors.getAccentColor(context);
    }
}
