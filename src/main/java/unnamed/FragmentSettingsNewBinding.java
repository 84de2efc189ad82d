package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.MenuSettingsListItem;

/** The views of the settings home page: the search box and the entries of each settings group. */
public final class FragmentSettingsNewBinding {
    public final LinearLayout rootView;
    public final StylingTextView searchSettings;
    public final MenuSettingsListItem settingsAboutOpera;
    public final OperaSwitch settingsAdBlocking;
    public final MenuSettingsListItem settingsAppearance;
    public final MenuSettingsListItem settingsBrowser;
    public final OperaSwitch settingsDataSavings;
    public final MenuSettingsListItem settingsFileStorage;
    public final MenuSettingsListItem settingsHelpFeedback;
    public final OperaSwitch settingsNightMode;
    public final MenuSettingsListItem settingsNotifications;
    public final MenuSettingsListItem settingsPersonalData;
    public final MenuSettingsListItem settingsPrivacySecurity;
    public final MenuSettingsListItem settingsSearch;
    public final MenuSettingsListItem settingsStartPage;
    public final OperaSwitch settingsTrackerBlocking;
    public final OperaSwitch settingsVpn;

    public FragmentSettingsNewBinding(LinearLayout rootView, StylingTextView searchSettings, MenuSettingsListItem settingsAboutOpera, OperaSwitch settingsAdBlocking, MenuSettingsListItem settingsAppearance, MenuSettingsListItem settingsBrowser, OperaSwitch settingsDataSavings, MenuSettingsListItem settingsFileStorage, MenuSettingsListItem settingsHelpFeedback, OperaSwitch settingsNightMode, MenuSettingsListItem settingsNotifications, MenuSettingsListItem settingsPersonalData, MenuSettingsListItem settingsPrivacySecurity, MenuSettingsListItem settingsSearch, MenuSettingsListItem settingsStartPage, OperaSwitch settingsTrackerBlocking, OperaSwitch settingsVpn) {
        this.rootView = rootView;
        this.header = new Header(new TitleBar(new StylingTextView(rootView.getContext())));
        this.searchSettings = searchSettings;
        this.settingsAboutOpera = settingsAboutOpera;
        this.settingsAdBlocking = settingsAdBlocking;
        this.settingsAppearance = settingsAppearance;
        this.settingsBrowser = settingsBrowser;
        this.settingsDataSavings = settingsDataSavings;
        this.settingsFileStorage = settingsFileStorage;
        this.settingsHelpFeedback = settingsHelpFeedback;
        this.settingsNightMode = settingsNightMode;
        this.settingsNotifications = settingsNotifications;
        this.settingsPersonalData = settingsPersonalData;
        this.settingsPrivacySecurity = settingsPrivacySecurity;
        this.settingsSearch = settingsSearch;
        this.settingsStartPage = settingsStartPage;
        this.settingsTrackerBlocking = settingsTrackerBlocking;
        this.settingsVpn = settingsVpn;
    }

    /** The page header's title bar (no view of fragment_settings_new holds it: a title view of its own, not shown). */
    public final Header header;

    public static final class Header {
        public final TitleBar titleBar;

        public Header(TitleBar titleBar) {
            this.titleBar = titleBar;
        }
    }

    public static final class TitleBar {
        public final android.view.View title;

        public TitleBar(android.view.View title) {
            this.title = title;
        }
    }
}
