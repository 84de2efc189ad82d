package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;

/**
 * The settings home's row clicks, by kind: 0 the browser row opens the browser settings, 1 the
 * data savings row opens the data savings page.
 */
public final class SettingsBrowserDataSavingsClickListener implements View.OnClickListener {
    public final SettingsNewFragment fragment;
    public final int kind;

    public SettingsBrowserDataSavingsClickListener(SettingsNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getSettingsNewViewModel().getHost().openBrowserSettings(new int[0]);
            return;
        }
        FragmentRequest.forClass(DataSavingsFragment.class).showOn(view.getContext());
    }
}
