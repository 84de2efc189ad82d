package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

/**
 * Makes a thin seek bar easier to grab: after each layout its parent hands touches in a larger
 * area to it (TouchDelegate). The area is heightFactor times the bar's height, centred on it, and
 * reaches horizontalDp further on each side.
 */
public final class SeekBarTouchAreaExpander implements View.OnLayoutChangeListener {
    public final SeekBar seekBar;
    public final float heightFactor;
    public final float horizontalDp;

    public SeekBarTouchAreaExpander(SeekBar seekBar, float heightFactor, float horizontalDp) {
        this.seekBar = seekBar;
        this.heightFactor = heightFactor;
        this.horizontalDp = horizontalDp;
        seekBar.addOnLayoutChangeListener(this);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!(seekBar.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) seekBar.getParent();
        Rect area = new Rect();
        seekBar.getHitRect(area);
        int extraHeight = (int) (area.height() * (heightFactor - 1f) / 2f);
        int extraWidth = (int) (horizontalDp * seekBar.getResources().getDisplayMetrics().density);
        area.inset(-extraWidth, -extraHeight);
        parent.setTouchDelegate(new TouchDelegate(area, seekBar));
    }
}
