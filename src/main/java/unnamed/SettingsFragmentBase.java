/*
 * Base for settings presenters that keeps the settings manager and the host. onSearch opens search
 * through getHost, so a subclass that overrides getHost changes where search goes.
 */
package unnamed;

import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.SettingsManager;

public abstract class SettingsFragmentBase<State> extends ListenerRegistry3 implements BaseSettingsNewFragment.SearchListener {
    public final SettingsManager settingsManager;
    public final DnsProvider host;

    public SettingsFragmentBase(SettingsManager settingsManager, DnsProvider host) {
        this.settingsManager = settingsManager;
        this.host = host;
    }

    @Override
    public void onSearch() {
        this.getHost().openSearch();
    }

    public DnsProvider getHost() {
        return this.host;
    }
}
