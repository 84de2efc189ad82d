package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

/**
 * Which of the browser's badges (numbered by the menus that show them) are held back; kept in
 * the settings so that a badge stays held back across runs.
 */
public final class BrowserSettings {
    public final OperaApplication application;
    public final SettingsManager settings;

    public BrowserSettings(OperaApplication application, SettingsManager settings) {
        this.application = application;
        this.settings = settings;
    }

    public final boolean isSuppressed(int badge) {
        return settings.getBooleanPref("badge_suppressed." + badge);
    }

    public final void setSuppressed(int badge, boolean suppressed) {
        if (isSuppressed(badge) != suppressed) {
            settings.setIntSetting(suppressed ? 1 : 0, "badge_suppressed." + badge);
        }
    }
}
