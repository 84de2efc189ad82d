package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.Arrays;
import java.util.List;

/**
 * The address bar position picker's options (SettingsActions.pickAddressBarPosition): top or
 * bottom; a pick goes to the listener.
 */
public final class AddressBarOptions extends MenuController.MenuState {
    public final AddressBarListener listener;

    public AddressBarOptions(SettingsManager.AddressBarPosition currentPosition, AddressBarListener listener) {
        super(currentPosition);
        this.listener = listener;
    }

    @Override
    public final List<? extends MenuEntry> getEntries() {
        return Arrays.asList(SettingsManager.AddressBarPosition.values());
    }

    @Override
    public final void select(MenuEntry entry) {
        listener.invoke(entry);
    }
}
