/*
 * Singleton lambda that fills a settings section builder with three help entries, in the order
 * FAQ, problem report and forums. Each entry is placed at position 1, 2 or 3 with its own string
 * and view id.
 */
package unnamed;

import com.browser.operb.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HelpItemsBuilder extends Lambda implements Function1 {

    public static final HelpItemsBuilder INSTANCE = new HelpItemsBuilder();

    public HelpItemsBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) o;
        // The three calls differ only in position, text and id. The last two arguments are the
        // same for every entry.
        TabBuilder.Section.Builder.addEntry(builder, 1, R.string.settings_faq_button, R.id.setting_faq, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 2, R.string.settings_report_a_problem_button, R.id.setting_report_a_problem, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 3, R.string.settings_opera_forums, R.id.setting_opera_forums, 0, 24);
        return Unit.INSTANCE;
    }
}
