/*
 * Progress bar style for downloads, supplying colours from the download progress colour resources.
 * The two floats passed to the base constructor are interpreted there.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

import com.browser.operb.R;

public final class DownloadProgressStyle extends ProgressBarStyle {
    public DownloadProgressStyle(ProgressBar progressBar) {
        super(progressBar, 1.0f, 0.0f);
    }

    @Override
    public final int getBackgroundColor(Context context) {
        return ContextDrawables.ColorHelper.getColor(context, R.color.download_progress_bg);
    }

    @Override
    public final int getForegroundColor(Context context) {
        return ContextDrawables.ColorHelper.getColor(context, R.color.download_progress_fg);
    }
}
