package unnamed;

import android.view.View;

import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.OptionPickerFragment;
import com.opera.android.settings.StatusButton;

/**
 * The news settings' status row whose tag names its int setting: a click opens that setting's
 * single-choice picker, titled with the row's caption. The picker stores the choice, and the
 * screen's state shows it on the row.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final NewsSettingsFragment fragment;
    public final String key;

    public LanguageClickListener(NewsSettingsFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        DialogQueues.get(view.getContext())
                .enqueue(OptionPickerFragment.newInstance(key, ((StatusButton) view).getCaptionText()));
    }
}
