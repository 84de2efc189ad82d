package unnamed;

import com.opera.android.settings.SettingsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears the address bar position picked in the settings menu and stores it; the value is the
 * position's ordinal, which SettingsManager.getAddressBarPosition reads back.
 */
public final class AddressBarListener extends LambdaBase implements Function1 {
    public final SettingsManager settingsManager;

    public AddressBarListener(SettingsManager settingsManager) {
        super(1);
        this.settingsManager = settingsManager;
    }

    @Override
    public final Object invoke(Object p0) {
        SettingsManager.AddressBarPosition position = (SettingsManager.AddressBarPosition) p0;
        settingsManager.setIntSetting(position.ordinal(), "addressbar_position");
        return Unit.INSTANCE;
    }
}
