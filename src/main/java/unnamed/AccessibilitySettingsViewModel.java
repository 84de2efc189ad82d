package unnamed;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Publishes the accessibility settings (text scale and wrap, forced zoom, user agent) as an
 * AccessibilityState, refreshed whenever one of those settings changes.
 */
public final class AccessibilitySettingsViewModel extends SettingsFragmentBase<AccessibilityState>
        implements SettingsListener {
    /** The text size in dp the preview shows at 100%. */
    public static final float PREVIEW_TEXT_SIZE = 16.0f;

    /** What the screen's option rows open. */
    public static final class Actions {
        public final SettingsActions settingsActions;

        public Actions(SettingsActions settingsActions) {
            this.settingsActions = settingsActions;
        }

        /** The user agent row opens the user agent choice. */
        public final void onOptionClicked() {
            this.settingsActions.openUserAgent();
        }
    }

    public final TextScalePreference textScale;
    public final Actions accessibilityActions;
    public final LiveDataState<AccessibilityState> state = new LiveDataState<>();
    public final Set<String> keys = new HashSet<>(Arrays.asList("text_scale_factor", "text_wrap", "force_enable_zoom", "user_agent"));

    public AccessibilitySettingsViewModel(SettingsActions settingsActions, SettingsManager settingsManager, TextScalePreference textScale) {
        super(settingsManager, settingsActions);
        this.textScale = textScale;
        this.accessibilityActions = new Actions(settingsActions);
        settingsManager.addListener(this);
        refreshState();
    }

    @Override
    public final void onSettingChanged(String key) {
        if (this.keys.contains(key)) {
            refreshState();
        }
    }

    public final void refreshState() {
        SettingsManager manager = this.settingsManager;
        int level = this.textScale.getLevel();
        int percent = TextScalePreference.SCALE_STEPS[Math.max(0, Math.min(level, TextScalePreference.SCALE_STEPS.length - 1))];
        TextScaleState scale = new TextScaleState(manager.getBooleanPref("text_wrap"), this.textScale.getCount(), level,
                PREVIEW_TEXT_SIZE * percent / 100.0f, 1.0f);
        int label = manager.getUseDesktopUserAgent() ? R.string.settings_user_agent_desktop_button
                : R.string.settings_user_agent_mobile_button;
        this.state.setValue(new AccessibilityState(scale, manager.getBooleanPref("force_enable_zoom"), label));
    }

    @Override
    public final void reset() {
        this.settingsManager.removeListener(this);
    }
}
