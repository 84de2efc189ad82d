/*
 * Builds the site settings section: one entry that opens the site settings title action and lists
 * 13 child items, each with an id from 32 to 44, a title, an icon and the controller action it
 * runs. Before display, reduce removes ids from the builder's set based on the current
 * SiteSettingsState: wallet and web3 network go when no wallet is available, translate goes when
 * translation is not. Each child adds itself to the TabBuilder keyed by SiteSettingsController and
 * its own action.
 */
package unnamed;

import com.browser.operb.R;

import java.util.List;
import java.util.Set;

public final class SiteSettingsPreferences extends PagedDataBase.LiveDataSource {
    /**
     * Built once in the constructor; getChildren hands out this same list each time.
     */
    public final List<PagedDataBase> items;

    public SiteSettingsPreferences(ResultSource resultSource) {
        super(resultSource.getState(), 12, false);
        // Ids run from 32 to 44, one per item; reduce removes entries by these numbers, so
        // changing an id here means changing reduce as well.
        this.items = ArrayUtils.listOf(new SiteSettingsItem[]{new SiteSettingsItem(32, R.string.all_sites, R.drawable.ic_material_public, AllSitesAction.INSTANCE), new SiteSettingsItem(33, R.string.site_settings_location, R.drawable.ic_material_location, LocationAction.INSTANCE), new SiteSettingsItem(34, R.string.site_settings_notifications, R.drawable.ic_material_notifications, NotificationsAction.INSTANCE), new SiteSettingsItem(35, R.string.site_settings_camera, R.drawable.ic_material_camera, CameraAction.INSTANCE), new SiteSettingsItem(36, R.string.site_settings_microphone, R.drawable.ic_material_mic, MicrophoneAction.INSTANCE), new SiteSettingsItem(37, R.string.external_apps_screen_title, R.drawable.ic_material_exit_to_app, ExternalAppsAction.INSTANCE), new SiteSettingsItem(38, R.string.protected_media_identifier_permission_name, R.drawable.ic_material_media, ProtectedMediaAction.INSTANCE), new SiteSettingsItem(39, R.string.permissions_automatic_downloads_name, R.drawable.ic_material_download, AutomaticDownloadsAction.INSTANCE), new SiteSettingsItem(40, R.string.menu_wallet, R.drawable.ic_material_wallet, WalletAction.INSTANCE), new SiteSettingsItem(41, R.string.settings_ad_blocking_enable_button, R.drawable.ic_material_ad_blocking_off, AdBlockingAction.INSTANCE), new SiteSettingsItem(42, R.string.settings_tracker_blocking_enable_button, R.drawable.ic_material_tracking_blockers_off, TrackerBlockingAction.INSTANCE), new SiteSettingsItem(43, R.string.menu_translate, R.drawable.ic_material_translate, TranslateAction.INSTANCE), new SiteSettingsItem(44, R.string.web3_network, R.drawable.ic_material_web3_network, Web3NetworkAction.INSTANCE)});
    }

    @Override
    public final FilteredIntSet reduce(FilteredIntSet.Builder builder, Object state) {
        SiteSettingsState siteSettingsState = (SiteSettingsState) state;
        // The builder's id set is changed in place; build below sees the removals.
        Set<Integer> ids = builder.ids;
        // wallet and web3 network entries are shown only together with the wallet
        if (!siteSettingsState.walletAvailable) {
            // Removing an id that is not present has no effect, so calling this again is harmless.
            ids.remove(40);
            ids.remove(44);
        }
        // Only id 43, the translate item, depends on this flag.
        if (!siteSettingsState.translateAvailable) {
            ids.remove(43);
        }
        // With both flags false, ids 40, 43 and 44 are gone and ten items remain.
        return builder.build();
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        return this.items;
    }

    @Override
    public final TabBuilder buildState(TabBuilder tabBuilder, Object state, int i) {
        // The state is not read below; the entry looks the same for any state.
        SiteSettingsState siteSettingsState = (SiteSettingsState) state;
        // Selecting the entry runs SiteSettingsTitleAction on the SiteSettingsController.
        NodeHandlerKey<SiteSettingsController> handlerKey = new NodeHandlerKey<>(SiteSettingsController.class, SiteSettingsTitleAction.INSTANCE);
        // The adder is given this source so it can reach the child items.
        SettingsItemsAdder settingsItemsAdder = new SettingsItemsAdder(this);
        return TabBuilder.append(tabBuilder, i, handlerKey, R.string.site_settings_title, 0, false, settingsItemsAdder, 24);
    }

    public static final class SiteSettingsItem extends PagedDataBase.DirectDataSource {
        /**
         * String resource used as the item's title.
         */
        public final int titleRes;

        public final int iconRes;

        /**
         * Receives the controller and an int array; every action in this section ignores the
         * array.
         */
        public final TwoArgFunction<SiteSettingsController, int[], kotlin.Unit> action;

        public SiteSettingsItem(int id, int titleRes, int iconRes, TwoArgFunction<? super SiteSettingsController, ? super int[], kotlin.Unit> action) {
            super(id);
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            // Unchecked cast from the wildcard type; safe as long as the action accepts a
            // SiteSettingsController and an int array.
            this.action = (TwoArgFunction<SiteSettingsController, int[], kotlin.Unit>) action;
        }

        @Override
        public final TabBuilder buildState(TabBuilder tabBuilder, int i) {
            int titleRes = this.titleRes;
            // Unlike the parent entry, each item passes its icon, true and no adder.
            return TabBuilder.append(tabBuilder, i, new NodeHandlerKey<>(SiteSettingsController.class, this.action), titleRes, this.iconRes, true, null, 32);
        }
    }
}
