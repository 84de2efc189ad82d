/*
 * Keeps the favorite plus entry's enabled state in line with the speed_dial.plus_button preference
 * and triggers a refresh when that state flips.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;

/**
 * Controller for the Favorite plus item, which follows the 'speed_dial.plus_button' setting.
 */
public final class SpeedDialPlusController extends SpeedDialEntry {
    public SpeedDialPlusController(SettingsManager settings,
                                   Runnable refreshAction) {
        super(R.id.favorite_plus, settings, refreshAction);
    }

    @Override
    public final void onSettingChanged(String key) {
        // Other keys are ignored, and refreshAction runs only when the stored state actually
        // changes, not on every write.
        if (key.equals("speed_dial.plus_button")) {
            boolean updatedPlusButtonEnabled = isEnabled();
            if (updatedPlusButtonEnabled != enabled) {
                enabled = updatedPlusButtonEnabled;
                refreshAction.run();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return settings.getBooleanPref("speed_dial.plus_button");
    }
}
