/*
 * Creates a setting stored in the registry's preferences under "npt_unsent_token_track_events",
 * with 1 and the DEFAULT value type. Each create call returns a new Setting object.
 */
package unnamed;

public final class TrackEventsSettingProvider extends ActivityWrapper {
    public final SettingsRegistry settings;

    public TrackEventsSettingProvider(SettingsRegistry settings) {
        super();
        this.settings = settings;
    }

    @Override
    public final Object create() {
        return new SettingsRegistry.Setting(this.settings.getPreferences(), "npt_unsent_token_track_events", 1, SettingsRegistry.ValueType.DEFAULT);
    }
}
