package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

/**
 * The application's onboarding state (ApplicationSupplier kind 2): the settings it keeps and the
 * pushed onboarding settings (OnboardingSettings, from the content cache). No caller reads it yet.
 */
public final class OnboardingController {
    public final OperaApplication application;
    public final SettingsManager settingsManager;
    public final OnboardingSettings onboardingSettings;

    public OnboardingController(OperaApplication application, SettingsManager settingsManager, OnboardingSettings onboardingSettings) {
        this.application = application;
        this.settingsManager = settingsManager;
        this.onboardingSettings = onboardingSettings;
    }
}
