package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.opera.android.InputFilterFrameLayout;

/**
 * Returns true for every hover event, so the view's own hover handling never runs.
 */
public final class HoverFilterListener implements View.OnHoverListener {
    @Override
    public boolean onHover(View view, MotionEvent event) {
        int mode = InputFilterFrameLayout.DEFAULT_MODE;
        return true;
    }
}
