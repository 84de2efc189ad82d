/*
 * Builds the privacy and security settings page from seven section objects, kept both as fields
 * and, in constructor order, as the child list. createState turns them into a TabBuilder keyed by
 * DnsProvider with DnsProviderIdsSetter.INSTANCE, which hands the provider a copy of an int path
 * through openSecurity. The tab's section callback adds three fixed entries, for cookies, popups
 * and clearing browsing data. It then registers each section's itemId in the same order as the
 * child list.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class PrivacySettingsPage extends LiveDataHolder.LiveDataPlain {
    public final AdBlockingSettingsItem cookiesSection;
    public final TrackerBlockingItem popupsSection;
    public final SiteSettingsPreferences clearDataSection;
    public final SecuritySection securitySection;
    public final DnsSettingsSection sitePermissionsSection;
    public final AdBlockSection adBlockSection;
    public final VpnPermissionsSpec trackingSection;
    /**
     * Fixed at construction. getChildren returns this same list on every call, so its order is the
     * page's child order.
     */
    public final List<PagedDataBase> items;

    public PrivacySettingsPage(
            AdBlockingSettingsItem cookiesSection,
            TrackerBlockingItem popupsSection,
            SiteSettingsPreferences clearDataSection,
            SecuritySection securitySection,
            DnsSettingsSection sitePermissionsSection,
            AdBlockSection adBlockSection,
            VpnPermissionsSpec trackingSection) {

        super(0xb);

        this.cookiesSection = cookiesSection;
        this.popupsSection = popupsSection;
        this.clearDataSection = clearDataSection;
        this.securitySection = securitySection;
        this.sitePermissionsSection = sitePermissionsSection;
        this.adBlockSection = adBlockSection;
        this.trackingSection = trackingSection;

        // Create the list of items
        this.items = ArrayUtils.listOf(new PagedDataBase[]{
                cookiesSection,
                popupsSection,
                clearDataSection,
                securitySection,
                sitePermissionsSection,
                adBlockSection,
                trackingSection
        });
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        return this.items;
    }

    @Override
    public final TabBuilder createState(int index) {
        // index is passed through unchanged. The three resource ids are the privacy-and-security
        // string, its caption string and the privacy icon drawable.
        TabBuilder tabBuilder = new TabBuilder(
                index,
                new NodeHandlerKey(
                        DnsProvider.class,
                        DnsProviderIdsSetter.INSTANCE
                ),
                com.browser.operb.R.string.settings_privacy_security,
                com.browser.operb.R.string.settings_privacy_security_caption,
                com.browser.operb.R.drawable.ic_material_privacy,
                t -> {
                    // The callback receives the builder untyped and casts it, so any other
                    // argument type throws ClassCastException.
                    TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) t;

                    final int titleCookies = com.browser.operb.R.string.cookies_title;
                    final int idCookies = com.browser.operb.R.id.settings_cookies;

                    final int titlePopups = com.browser.operb.R.string.settings_block_popups_button;
                    final int idPopups = com.browser.operb.R.id.settings_block_popups;

                    final int titleClearData = com.browser.operb.R.string.settings_clear_browsing_data_button;
                    final int idClearData = com.browser.operb.R.id.settings_clear_browsing_data;

                    // The entries get positions 1, 2 and 3 in cookies, popups, clear-data order.
                    // Each passes the same trailing 0 and 24.
                    TabBuilder.Section.Builder.addEntry(builder,
                            1,
                            titleCookies,       // title string resource
                            idCookies,
                            0,
                            24);

                    TabBuilder.Section.Builder.addEntry(builder,
                            2,
                            titlePopups,
                            idPopups,
                            0,
                            24);

                    TabBuilder.Section.Builder.addEntry(builder,
                            3,
                            titleClearData,
                            idClearData,
                            0,
                            24);

                    // Registers all seven section ids in the same order as items. A section added
                    // to the constructor has to be added here and to items alike.
                    builder.addItem(this.cookiesSection.itemId);
                    builder.addItem(this.popupsSection.itemId);
                    builder.addItem(this.clearDataSection.itemId);
                    builder.addItem(this.securitySection.itemId);
                    builder.addItem(this.sitePermissionsSection.itemId);
                    builder.addItem(this.adBlockSection.itemId);
                    builder.addItem(this.trackingSection.itemId);

                    return Unit.INSTANCE;
                }
        );

        return tabBuilder;
    }
}
