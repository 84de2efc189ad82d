/*
 * A single shared Kotlin lambda fills a settings section with the autocomplete and suggestion
 * toggles. When invoked with a section builder, it adds nine entries in a fixed order and returns
 * Unit.
 */
package unnamed;

import com.browser.operb.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutocompleteSettingsInit extends Lambda implements Function1
{
    /**
     * Shared instance; the lambda holds no state, so one object serves every caller.
     */
    public static final AutocompleteSettingsInit INSTANCE = new AutocompleteSettingsInit();
    
    public AutocompleteSettingsInit() {
        // Arity 1, matching the single builder argument of Function1.
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The argument must be a section builder, or this cast throws ClassCastException.
        final TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder)o;
        // Each entry pairs a leading number with a caption string and a view id; the trailing 0
        // and 24 are passed unchanged on every call. The leading numbers run 1 and then 3 through
        // 10, so 2 is never used here.
        TabBuilder.Section.Builder.addEntry(builder, 1, R.string.settings_autocomplete_search, R.id.setting_search_autocomplete, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 3, R.string.settings_enable_suggested_speed_dials, R.id.setting_enable_suggested_speed_dials, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 4, R.string.settings_suggest_clipboard_caption, R.id.setting_suggest_clipboard, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 5, R.string.settings_enable_recent_searches, R.id.setting_enable_recent_searches, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 6, R.string.settings_enable_trending_searches, R.id.setting_enable_trending_searches, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 7, R.string.settings_suggest_recommendations, R.id.setting_suggest_recommendations, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 8, R.string.settings_suggest_history_open_tabs, R.id.setting_suggest_history_open_tabs, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 9, R.string.settings_suggest_bookmarks_speed_dials, R.id.setting_suggest_bookmarks_speed_dials, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 10, R.string.search_widget, R.id.search_widget_button, 0, 24);
        // Function1 must return an object, so the Kotlin Unit singleton stands in for "no result".
        return Unit.INSTANCE;
    }
}
