package unnamed;

import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.settings.SettingsManager;

/**
 * The host is kept both here and in the base class, and getHost returns it.
 */
public final class NightModeSettingsController extends SettingsFragmentBase<NightModeSettingsView> {
    public final SettingsNavigator navigator;
    public final IdsConsumer idsConsumer;
    public final DnsProvider host;
    public final NightModeScheduler nightModeScheduler;
    public final ThemeSettings actions;
    /** The app layout setting, kept current while the controller lives. */
    public final ValueLiveData<SettingsManager.AppLayout> appLayout;
    /** The appearance page's state (ThemeSettingsFragment), kept current while the controller lives. */
    public final ValueLiveData<AppearanceState> appearance;
    private final SettingsListener appLayoutListener;

    public NightModeSettingsController(SettingsNavigator navigator, IdsConsumer idsConsumer, DnsProvider host,
                                SettingsManager settingsManager, NightModeScheduler nightModeScheduler, ThemeSettings actions) {
        super(settingsManager, host);
        this.navigator = navigator;
        this.idsConsumer = idsConsumer;
        this.host = host;
        this.nightModeScheduler = nightModeScheduler;
        this.actions = actions;
        this.appLayout = new ValueLiveData<>(settingsManager.getAppLayout());
        this.appearance = new ValueLiveData<>(actions.appearanceState());
        this.appLayoutListener = key -> {
            if ("app_layout".equals(key)) {
                appLayout.setValue(settingsManager.getAppLayout());
            } else if ("app_theme".equals(key) || "app_theme_accent".equals(key)
                    || "darken_websites_dark_theme".equals(key)) {
                appearance.setValue(actions.appearanceState());
            }
        };
        settingsManager.addListener(appLayoutListener);
    }

    @Override
    public void reset() {
        settingsManager.removeListener(appLayoutListener);
    }

    @Override
    public final DnsProvider getHost() {
        return host;
    }

    /** The mode picker the settings page shows for this controller. */
    public static final class Dialogs {
        public SettingsManager.Mode pickerMode;
        public ModeSelectedCallback pickerCallback;
        /** Set by the page that shows the picker; run on each request. */
        public Runnable onShowModePicker;

        /** Asks for the picker starting at current; the choice goes to callback. */
        public void showModePicker(SettingsManager.Mode current, ModeSelectedCallback callback) {
            pickerMode = current;
            pickerCallback = callback;
            if (onShowModePicker != null) {
                onShowModePicker.run();
            }
        }
    }

    public final Dialogs dialogs = new Dialogs();
}
