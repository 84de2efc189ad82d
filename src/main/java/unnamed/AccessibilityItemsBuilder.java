/*
 * Fills an accessibility settings section with four rows, numbered 1 to 4 in this order: text
 * wrap, text size, forced zoom and user agent. Each row ties a string title to the view id or ids
 * it refers to.
 */
package unnamed;

import com.browser.operb.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityItemsBuilder extends LambdaBase implements Function1 {
    public static final AccessibilityItemsBuilder INSTANCE = new AccessibilityItemsBuilder();

    public AccessibilityItemsBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TabBuilder.Section.Builder entry1 = (TabBuilder.Section.Builder) o;
        // addEntry and addGroup are static helpers taking the entry as their first argument
        TabBuilder.Section.Builder.addEntry(entry1, 1, R.string.settings_text_wrap_button, R.id.settings_text_wrap, 0, 24);
        // The text size row is a group: one title covers three view ids (slider container, header
        // and card container) instead of the single id the other rows take.
        TabBuilder.Section.Builder.addGroup(entry1, 2, R.string.settings_text_size_title, new int[]{R.id.settings_text_size_seekbar_container, R.id.settings_text_size_header, R.id.settings_text_size_card_container}, 0, 24);
        TabBuilder.Section.Builder.addEntry(entry1, 3, R.string.settings_force_zoom, R.id.settings_force_allow_zoom, 0, 24);
        TabBuilder.Section.Builder.addEntry(entry1, 4, R.string.settings_user_agent, R.id.settings_default_user_agent, 0, 24);
        return Unit.INSTANCE;
    }
}
