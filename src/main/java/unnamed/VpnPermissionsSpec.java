/*
 * Settings data source for the VPN entry. reduce drops indexes from the builder depending on the
 * VPN mode and the two pro options, and buildState appends a VPN settings tab whose title depends
 * on the mode.
 */
package unnamed;

import java.util.List;

public final class VpnPermissionsSpec extends PagedDataBase.LiveDataSource {

    public final EmptyLists dependencies = EmptyLists.INSTANCE;

    public VpnPermissionsSpec(VpnStatusModel rootModel) {
        super(rootModel.getState(), 45, true);
    }

    @Override
    public final FilteredIntSet reduce(FilteredIntSet.Builder builder, Object data) {

        VpnStatus status = (VpnStatus) data;

        int mode = status.mode;

        // Mode 2 drops 2 and 3 and keeps 8; any other mode drops 8. Index 6 survives only in mode
        // 1, and 7 and 9 only in mode 2 with their pro option set. So mode 2 with only
        // firstProOption keeps 7 and drops 2, 3, 6 and 9.
        if (mode == 2) {
            builder.removeIndex(2);

            builder.removeIndex(3);
        } else {
            builder.removeIndex(8);
        }

        if (mode != 1) {
            builder.removeIndex(6);
        }

        if (mode != 2 || !status.firstProOption) {
            builder.removeIndex(7);
        }

        if (mode != 2 || !status.secondProOption) {
            builder.removeIndex(9);
        }

        return builder.compile();
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        // There are no child sources, only the shared empty list.
        return dependencies;
    }

    @Override
    public final TabBuilder buildState(TabBuilder builder, Object data, int settingsRoot) {

        VpnStatus status = (VpnStatus) data;

        // Mode 2 gets the pro title; every mode uses the same icon and the VpnSettingsPage
        // handler.
        return TabBuilder.append(builder, settingsRoot, new NodeHandlerKey<>(VpnSettingsPage.class, VpnPageFactory.INSTANCE),
                status.mode == 2 ? com.browser.operb.R.string.vpn_pro_title : com.browser.operb.R.string.vpn_title,
                com.browser.operb.R.drawable.ic_material_vpn_on, false, VpnSettingsItems.INSTANCE, 16);
    }
}
