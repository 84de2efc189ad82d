package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

/**
 * What onboarding needs to decide whether the user is inside the EEA: the stored answer in the
 * settings, or else the country code of the device, which the user state is told about.
 */
public final class EeaChecker {
    public final SettingsManager settings;
    public final NewsDataSource userState;
    public final CountryCodeProvider countryCodeProvider;

    public EeaChecker(OperaApplication application, NewsDataSource userState, SettingsManager settings) {
        this.settings = settings;
        this.userState = userState;
        this.countryCodeProvider = SystemUtils.createProvider(application);
    }
}
