package unnamed;

import com.browser.operb.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a section builder with nine VPN settings rows. It holds no state, so the shared INSTANCE
 * suffices.
 */
public final class VpnSettingsItems extends LambdaBase implements Function1 {
    public static final VpnSettingsItems INSTANCE = new VpnSettingsItems();

    public VpnSettingsItems() {
        super(1);
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) obj;
        // Rows take positions 1 to 9 in call order. Each pairs a label string with a view id, and
        // all share the same trailing 0 and 24.
        TabBuilder.Section.Builder.addEntry(builder, 1, R.string.vpn_location_header, R.id.location_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 2, R.string.vpn_only_private_tabs_checkbox, R.id.vpn_private_only, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 3, R.string.vpn_bypass_title, R.id.vpn_bypass_for_search, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 4, R.string.vpn_setting_auto_connect, R.id.auto_connect_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 5, R.string.vpn_setting_protocol, R.id.vpn_protocol_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 6, R.string.subscription_restore_purchase_button, R.id.restore_purchase_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 7, R.string.protect_more_devices, R.id.vpn_link_to_opera_account_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 8, R.string.manage_subscription_title, R.id.manage_subscription_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 9, R.string.vpn_pro_widget, R.id.vpn_pro_widget_button, 0, 24);
        return Unit.INSTANCE;
    }
}
