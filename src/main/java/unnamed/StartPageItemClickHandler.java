package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the start page settings page (SettingsStartPageItem): one row per start page switch, in the
 * order the settings screen binds them (speed dial, sponsored sites, suggested sites, explore, live
 * scores, Shake & Win), then its two nodes (the primary one and the news tab) and the customization
 * shortcut. Rows 2 to 6 and the news node are the ones SettingsStartPageItem.reduce hides with
 * their switches.
 */
public final class StartPageItemClickHandler extends Lambda implements Function1 {
    public final SettingsStartPageItem item;

    public StartPageItemClickHandler(SettingsStartPageItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) o;
        TabBuilder.Section.Builder.addEntry(builder, 1, com.browser.operb.R.string.speed_dial_setting_list_item, com.browser.operb.R.id.settings_speed_dial, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 2, com.browser.operb.R.string.settings_sponsored_sites, com.browser.operb.R.id.settings_sponsored_sites, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 3, com.browser.operb.R.string.suggested_sites_section_header, com.browser.operb.R.id.settings_suggested_sites, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 4, com.browser.operb.R.string.settings_explore, com.browser.operb.R.id.settings_explore, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 5, com.browser.operb.R.string.live_scores, com.browser.operb.R.id.settings_live_scores, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 6, com.browser.operb.R.string.settings_shake_win, com.browser.operb.R.id.settings_shake_win, 0, 24);
        builder.addItem(this.item.primaryItem.itemId);
        builder.addItem(this.item.secondaryItem.itemId);
        TabBuilder.Section.Builder.addEntry(builder, 7, com.browser.operb.R.string.customize_start_page, com.browser.operb.R.id.settings_customization_shortcut, 0, 24);
        return Unit.INSTANCE;
    }
}
