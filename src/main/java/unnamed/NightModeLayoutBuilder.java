/*
 * Kotlin one-argument lambda that fills a settings section builder with six numbered night mode
 * rows, 1 to 6. Groups tie a label view to its control or container, while entries name a single
 * view; every row is passed the same trailing 0 and 24.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.browser.operb.R;
import kotlin.Unit;

public final class NightModeLayoutBuilder extends LambdaBase implements Function1 {
    public static final NightModeLayoutBuilder INSTANCE = new NightModeLayoutBuilder();

    public NightModeLayoutBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) obj;
        // Rows are added in number order, which is the order they are given to the builder.
        TabBuilder.Section.Builder.addGroup(builder, 1, R.string.settings_night_mode_temp_screen_title, new int[]{R.id.temperature_label, R.id.temperature}, 0, 24);
        TabBuilder.Section.Builder.addGroup(builder, 2, R.string.settings_night_mode_dim_screen_title, new int[]{R.id.dimming_label, R.id.dimming}, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 3, R.string.settings_night_mode_switch_theme_button, R.id.switch_theme, 0, 24);
        TabBuilder.Section.Builder.addEntry(builder, 4, R.string.settings_dark_mode_button, R.id.darken_websites, 0, 24);
        TabBuilder.Section.Builder.addGroup(builder, 5, R.string.settings_night_mode_dim_keyboard_button, new int[]{R.id.overlay_kbd, R.id.keyboard_info}, 0, 24);
        TabBuilder.Section.Builder.addGroup(builder, 6, R.string.settings_night_mode_schedule_title, new int[]{R.id.schedule_button, R.id.time_picker_container}, 0, 24);
        return Unit.INSTANCE;
    }
}
