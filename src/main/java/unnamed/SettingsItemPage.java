package unnamed;

import com.opera.android.settings.SettingsManager;

public final class SettingsItemPage extends SettingsFragmentBase<SuggestionSettingsState> {

    public final DnsProvider key;
    public final SuggestionSettingsViewModel owner;

    public SettingsItemPage(DnsProvider key, SettingsManager manager, SuggestionSettingsViewModel owner) {
        super(manager, key);
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final DnsProvider getHost() {
        // The same key object that was passed to the superclass constructor.
        return key;
    }

    /** The app's search engine choice (ActionClickListener2 kind 18 reads the current engine). */
    public final PromotionManager.Settings engineProvider = new PromotionManager.Settings();
    /** Opens the host's search engine sheet from the settings row (host is set by the base). */
    public final SearchEnginePicker enginePicker = new SearchEnginePicker(host);
}
