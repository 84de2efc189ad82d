package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared handler of the VPN settings row (VpnPermissionsSpec): a click opens the VPN settings page
 * with the row's ids highlighted.
 */
public final class VpnPageFactory extends LambdaBase implements Function2 {
    public static final VpnPageFactory INSTANCE = new VpnPageFactory();

    public VpnPageFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object page, Object ids) {
        ((VpnSettingsPage) page).openVpnSettings((int[]) ids);
        return Unit.INSTANCE;
    }
}
