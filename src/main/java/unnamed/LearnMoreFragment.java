package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;

/** Night mode's "learn more" page: what night mode does and where it is tuned (its first-use texts). */
public final class LearnMoreFragment extends BaseBrowserFragment {
    public LearnMoreFragment() {
        super(R.string.night_mode_ftu_dialog_title, 0);
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(container.getContext());
        text.setText(getString(R.string.night_mode_ftu_dialog_subtitle_1) + "\n\n" + getString(R.string.night_mode_ftu_dialog_subtitle_2));
        container.addView(text);
    }
}
