package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The search settings' suggested speed dials switch. Its setting key is hidden in the code (the page's state reads
 * it as ""), so nothing is written: "enable_suggestion_provider_speeddials" is the bookmarks and speed dials switch's.
 */
public final class SearchSettingsToggleListener implements OperaSwitch.OnCheckedChangeListener {
    public final SearchSettingsFragment target;

    public SearchSettingsToggleListener(SearchSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
    }
}
