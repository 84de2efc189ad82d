package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The cookie-banner settings screen as DispatchAdapter2 kind 23 (its auto-accept checkbox) uses it:
 * prefs writes the checkbox state to the browser settings, where BannerBlockerHelper hears the
 * "banner_auto_accept" change.
 */
public final class BannerSettingsFragment {
    public final Prefs prefs;

    public BannerSettingsFragment(SettingsManager settings) {
        this.prefs = new Prefs(settings);
    }

    /** Integer settings written value first, key second, as the screen's callers pass them. */
    public static final class Prefs {
        public final SettingsManager settings;

        public Prefs(SettingsManager settings) {
            this.settings = settings;
        }

        public final void putInt(int value, String key) {
            settings.setIntSetting(value, key);
        }
    }
}
