package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the browser settings page (SettingsBrowserItem): its rows in the order the browser
 * settings screen wires them (default browser, startup, new tabs, language), then the node under
 * it. Row 1 is the one SettingsBrowserItem.reduce hides when no default browser is set.
 */
public final class SettingsBrowserClickHandler extends Lambda implements Function1 {
    public final SettingsBrowserItem item;

    public SettingsBrowserClickHandler(SettingsBrowserItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) o;
        TabBuilder.Section.Builder.addEntry(builder, 1, com.browser.operb.R.string.settings_default_browser, com.browser.operb.R.id.settings_default_browser, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 2, com.browser.operb.R.string.settings_startup_button, com.browser.operb.R.id.settings_startup, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 3, com.browser.operb.R.string.settings_new_tabs, com.browser.operb.R.id.settings_new_tabs, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 4, com.browser.operb.R.string.settings_language, com.browser.operb.R.id.settings_language, 0, 24);
        builder.addItem(this.item.source.itemId);
        return Unit.INSTANCE;
    }
}
