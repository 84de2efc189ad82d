package unnamed;

import android.widget.SeekBar;

/**
 * The accessibility settings' text size bar: a level the user picks is stored as the text scale
 * (the bar's progress is the level).
 */
public final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AccessibilitySettingsFragment fragment;

    public TextSizeSeekBarListener(AccessibilitySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            fragment.getViewModel().textScale.setLevel(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
