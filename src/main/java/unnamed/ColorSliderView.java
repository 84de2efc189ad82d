/*
 * Wires one slider row of a color picker: it sets the label, the range and the change listener,
 * and draws a left-to-right gradient behind the seek bar whose colors setGradientColors replaces.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.browser.operb.R;

public final class ColorSliderView {
    public final SeekBar seekBar;
    public final View gradientView;
    public final GradientDrawable gradientDrawable;

    public ColorSliderView(View root, int title, int max, SeekBar.OnSeekBarChangeListener listener) {
        this.gradientView = root.findViewById(R.id.gradient);

        TextView text = root.findViewById(com.vellatec.R.id.text);
        text.setText(title);

        // Starts with no colors, so nothing is drawn until setGradientColors runs.
        this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, (int[]) null);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.seekBar.setOnSeekBarChangeListener(listener);
        this.seekBar.setMax(max);
        // Half the handle drawable's width, which centres the handle on the thumb position.
        this.seekBar.setThumbOffset(androidx.core.content.res.ResourcesCompat.getDrawable(root.getContext().getResources(), R.drawable.color_picker_advanced_select_handle, null).getIntrinsicWidth() / 2);
    }

    public final void setGradientColors(int[] colors) {
        // The clone gives the drawable its own array, so later edits by the caller do not reach
        // it; the background is set again after each change.
        this.gradientDrawable.setColors(colors.clone());
        this.gradientView.setBackground(this.gradientDrawable);
    }
}
