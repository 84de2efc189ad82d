/*
 * Fills a settings section builder with its fixed menu rows and returns null. Row 1, for updates,
 * is added through the static addEntry with an icon and the value 16. Rows 2 to 8 use addItem with
 * a string and a view id each, for version, installation id, configuration, EULA, privacy
 * statement, terms and third-party notices.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SettingsMenuInitializer implements Function1
{
    @Override
    public final Object invoke(Object o)
    {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) o;
        // getClass() only forces a NullPointerException when the argument is null.
        builder.getClass();
        TabBuilder.Section.Builder.addEntry(builder, 1, com.browser.operb.R.string.settings_updates, com.browser.operb.R.id.settings_updates, com.browser.operb.R.drawable.ic_material_tips, 16);
        builder.addItem(2, com.browser.operb.R.string.settings_version, com.browser.operb.R.id.settings_version);

        builder.addItem(3, com.browser.operb.R.string.settings_installation_id, com.browser.operb.R.id.settings_installation_id);
        builder.addItem(4, com.browser.operb.R.string.settings_configuration, com.browser.operb.R.id.settings_configuration);
        builder.addItem(5, com.browser.operb.R.string.settings_eula_caption, com.browser.operb.R.id.settings_eula);
        builder.addItem(6, com.browser.operb.R.string.settings_privacy_statement_button, com.browser.operb.R.id.settings_privacy_statement);
        builder.addItem(7, com.browser.operb.R.string.sync_tos_link, com.browser.operb.R.id.settings_terms);
        builder.addItem(8, com.browser.operb.R.string.settings_third_party_button, com.browser.operb.R.id.settings_third_party);
        return null;
    }
}
