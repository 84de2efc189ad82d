package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.opera.android.downloads.FilterChipsController;

/**
 * Lets a tap on the checked filter chip of the downloads list clear the filter: the single
 * selection chip group would otherwise keep one chip checked.
 */
public final class ChipTouchListener implements View.OnTouchListener {
    public final FilterChipsController controller;

    public ChipTouchListener(FilterChipsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && ((Chip) view).isChecked()) {
            controller.chipGroup.clearCheck();
            return true;
        }
        return false;
    }
}
