/*
 * A single shared, stateless Kotlin one-argument function that fills a section builder with seven
 * sync settings entries, numbered 1 to 7 in display order, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.browser.operb.R;
import kotlin.Unit;

public final class SyncSettingsBuilder extends Lambda implements Function1 {
    public static final SyncSettingsBuilder INSTANCE = new SyncSettingsBuilder();

    public SyncSettingsBuilder() {
        // Arity 1 matches the Function1 interface.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a section builder; anything else fails this cast.
        TabBuilder.Section.Builder createCollection = (TabBuilder.Section.Builder) obj;
        // Each entry gets the builder, its position, a label string resource and a view id; the
        // trailing 0 and 24 are the same for all seven.
        TabBuilder.Section.Builder.addEntry(createCollection, 1, R.string.connect_device_button, R.id.connect_device_button, 0, 24);
        TabBuilder.Section.Builder.addEntry(createCollection, 2, R.string.flow_title, R.id.my_flow_switch, 0, 24);
        TabBuilder.Section.Builder.addEntry(createCollection, 3, R.string.sync_encryption_title, R.id.encryption, 0, 24);
        // Positions 4 to 7 cover the synced data kinds: passwords, bookmarks and speed dials,
        // history, and tabs.
        TabBuilder.Section.Builder.addEntry(createCollection, 4, R.string.settings_sync_passwords, R.id.settings_sync_model_type_passwords, 0, 24);
        TabBuilder.Section.Builder.addEntry(createCollection, 5, R.string.settings_suggest_bookmarks_speed_dials, R.id.settings_sync_model_type_bookmarks, 0, 24);
        TabBuilder.Section.Builder.addEntry(createCollection, 6, R.string.settings_sync_history, R.id.settings_sync_model_type_typed_urls, 0, 24);
        TabBuilder.Section.Builder.addEntry(createCollection, 7, R.string.settings_sync_tabs, R.id.settings_sync_model_type_tabs, 0, 24);
        return Unit.INSTANCE;
    }
}
