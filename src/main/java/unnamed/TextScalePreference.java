/*
 * Maps a slider level to one of the percentages in SCALE_STEPS, stored as the "text_scale_factor"
 * setting, and maps the stored value back to a level.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

public final class TextScalePreference implements LevelControl {

    public static final int[] SCALE_STEPS = new int[] {50, 100, 125, 150, 175, 200};

    public final SettingsManager settings;
    public final int[] scaleSteps;

    public TextScalePreference(SettingsManager settings) {
        this.settings = settings;
        this.scaleSteps = SCALE_STEPS;
    }

    @Override
    public void setLevel(int level) {
        // The level is clamped to a valid index, so level 9 gives index 5 and stores 200.
        int index = MathUtils.clamp(level, 0, scaleSteps.length - 1);
        int value = scaleSteps[index];
        settings.setIntSetting(value, "text_scale_factor");
    }

    @Override
    public int getCount() {
        // The count is the highest level, 5 for six steps, not the number of steps.
        return scaleSteps.length - 1;
    }

    @Override
    public int getLevel() {
        // The stored value is found by a linear search, so 125 gives level 2, and a value that is
        // not in the table gives 0.
        int value = settings.getIntPref("text_scale_factor");
        int level = 0;
        for (int scaleValue : scaleSteps) {
            level++;
            if (scaleValue == value) {
                return level - 1;
            }
        }
        return 0;
    }

    @Override
    public float getScale() {
        // The result is 14 times the factor, with the factor floored at 0.8, so 0.5 gives 11.2.
        return 14 * Math.max(settings.getTextScaleFactor(), 0.8f);
    }
}
