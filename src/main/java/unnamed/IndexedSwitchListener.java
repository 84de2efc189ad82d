package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The search settings' bookmarks and speed dials suggestions switch (kind 5): writes
 * "enable_suggestion_provider_bookmarks" and "enable_suggestion_provider_speeddials", which the page's state reads together.
 */
public final class IndexedSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SearchSettingsFragment target;
    public final int kind;

    public IndexedSwitchListener(int kind, SearchSettingsFragment target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        target.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_suggestion_provider_bookmarks");
        target.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_suggestion_provider_speeddials");
    }
}
