package unnamed;

import com.opera.android.settings.SettingsManager;

public final class SettingsItemPage extends SettingsFragmentBase<ItemSettings> {

    public final ItemSettingsHost key;
    public final ItemPageOwner owner;

    public SettingsItemPage(ItemSettingsHost key, SettingsManager manager, ItemPageController owner) {
        super(manager, key);
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final DnsProvider getHost() {
        // The same key object that was passed to the superclass constructor.
        return key;
    }

}
