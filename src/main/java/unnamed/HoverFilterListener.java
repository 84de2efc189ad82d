/*
 * Hover listener that consumes every hover event by returning true, so the view's own hover
 * handling does not run after it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class HoverFilterListener implements View.OnHoverListener {
    @Override
    public boolean onHover(View view, MotionEvent event) {
        return true;
    }
}
