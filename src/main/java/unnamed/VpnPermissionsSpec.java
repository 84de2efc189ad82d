package unnamed;

import java.util.List;

public final class VpnPermissionsSpec extends PagedDataBase.LiveDataSource {

    public final EmptyLists dependencies = EmptyLists.INSTANCE;

    public VpnPermissionsSpec(VpnStatusModel rootModel) {
        super(rootModel.getState(), 45, true);
    }

    @Override
    public final FilteredIntSet collectPermissions(FilteredIntSet.Builder builder, Object data) {

        VpnStatus status = (VpnStatus) data;

        int mode = status.mode;

        if (mode == 2) {
            builder.removeOffset(2);

            builder.removeOffset(3);
        } else {
            builder.removeOffset(8);
        }

        if (mode != 1) {
            builder.removeOffset(6);
        }

        if (mode != 2 || !status.firstProOption) {
            builder.removeOffset(7);
        }

        if (mode != 2 || !status.secondProOption) {
            builder.removeOffset(9);
        }

        return builder.build();
    }

    @Override
    public final List<PagedDataBase> getDependencies() {
        return dependencies;
    }

    @Override
    public final TabBuilder buildTile(TabBuilder builder, Object data, int settingsRoot) {

        VpnStatus status = (VpnStatus) data;

        // The pro title is used only in mode 2.
        return TabBuilder.withEntry(builder, settingsRoot, new NodeHandlerKey<>(VpnSettingsPage.class, VpnPageFactory.INSTANCE),
                status.mode == 2 ? com.browser.operb.R.string.vpn_pro_title : com.browser.operb.R.string.vpn_title,
                com.browser.operb.R.drawable.ic_material_vpn_on, false, VpnSettingsBuilder.INSTANCE, 16);
    }
}
