package unnamed;

import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.StylingTextView;

/** The views of a statistic tile: its caption and its icon-with-text line. */
public final class SettingsStatisticBinding {
    public final View root;
    public final TextView caption;
    public final StylingTextView iconAndText;
    /** Which tile layout the views come from. */
    public final int variant;

    public SettingsStatisticBinding(View root, TextView caption, StylingTextView iconAndText, int variant) {
        this.root = root;
        this.caption = caption;
        this.iconAndText = iconAndText;
        this.variant = variant;
    }

    public View getRoot() {
        return root;
    }
}
