package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Supplies the settings manager when a settings screen needs it.
 */
public interface SettingsManagerProvider extends Supplier2<SettingsManager> {
}
