package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The live scores switch as a Toggle (ServiceFactory2 kind 3 hands it to the live score
 * module): the "live_scores_enabled" setting (1 on, 0 off, as the start page settings store it),
 * published again whenever the setting changes.
 */
public final class SettingsReader implements Toggle, SettingsListener {
    public static final String KEY = "live_scores_enabled";

    public final SettingsManager settingsManager;
    public final LruCache2<Boolean> flow;

    public SettingsReader(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
        this.flow = new LruCache2<>(isEnabled());
        settingsManager.addListener(this);
    }

    @Override
    public void onSettingChanged(String key) {
        if (KEY.equals(key)) {
            flow.setValue(isEnabled());
        }
    }

    @Override
    public NonNullLiveData<Boolean> getFlow() {
        return flow;
    }

    @Override
    public boolean isEnabled() {
        return settingsManager.getIntPref(KEY) != 0;
    }

    @Override
    public void setEnabled(boolean enabled) {
        settingsManager.setIntSetting(enabled ? 1 : 0, KEY);
    }
}
