package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.RangedSeekBar;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.LayoutDirectionSeekBar;

/**
 * Binding of the night mode settings' options (the "options" container of
 * night_mode_settings_content and its tablet form): the theme, website and keyboard switches,
 * the dimming and temperature bars and the schedule controls. Views a layout lacks are null.
 */
public final class OptionsBinding {
    public final LinearLayout root;
    public final OperaSwitch switchThemeButton;
    public final OperaSwitch darkenWebsitesButton;
    public final OperaSwitch dimKeyboardButton;
    public final TextView keyboardDimNote;
    public final LayoutDirectionSeekBar dimmingSeekBar;
    public final LayoutDirectionSeekBar temperatureSeekBar;
    public final StatusButton scheduleButton;
    public final LinearLayout customScheduleContainer;
    public final RangedSeekBar scheduleRangeSeekBar;
    public final StatusButton scheduleStartButton;
    public final StatusButton scheduleEndButton;

    public OptionsBinding(LinearLayout root) {
        this.root = root;
        this.switchThemeButton = root.findViewById(R.id.switch_theme);
        this.darkenWebsitesButton = root.findViewById(R.id.darken_websites);
        this.dimKeyboardButton = root.findViewById(R.id.overlay_kbd);
        this.keyboardDimNote = root.findViewById(R.id.keyboard_info);
        this.dimmingSeekBar = root.findViewById(R.id.dimming);
        this.temperatureSeekBar = root.findViewById(R.id.temperature);
        this.scheduleButton = root.findViewById(R.id.schedule_button);
        this.customScheduleContainer = root.findViewById(R.id.time_picker_container);
        this.scheduleRangeSeekBar = root.findViewById(R.id.schedule_range_seek_bar);
        this.scheduleStartButton = root.findViewById(R.id.schedule_start_button);
        this.scheduleEndButton = root.findViewById(R.id.schedule_end_button);
    }

    public static OptionsBinding bind(View root) {
        return new OptionsBinding((LinearLayout) root);
    }
}
