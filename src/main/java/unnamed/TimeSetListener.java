package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SettingsManager;

import java.util.concurrent.TimeUnit;

/**
 * Stores the time picked for the start or the end of the night mode schedule, as milliseconds
 * from midnight (22:30 gives 81,000,000), and redraws the schedule.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final NightModeSettingsFragment fragment;
    public final boolean isStartTime;

    public TimeSetListener(NightModeSettingsFragment fragment, boolean isStartTime) {
        this.fragment = fragment;
        this.isStartTime = isStartTime;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        String key = isStartTime ? "night_mode_schedule_start" : "night_mode_schedule_end";
        long time = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute);
        SettingsManager settings = fragment.settingsManager;
        settings.preferences.putLongPair(time, settings.defaults.getLong(key, 0L), key);
        fragment.refreshState();
    }
}
