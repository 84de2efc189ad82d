package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drops touches that reach a view while another window covers it, and runs onObscured when such
 * a touch starts. With partial set, a window covering only part of the view counts too.
 */
public final class TouchGuard implements View.OnTouchListener {
    public final Runnable onObscured;
    public final boolean partial;

    public TouchGuard(Runnable onObscured, boolean partial) {
        this.onObscured = onObscured;
        this.partial = partial;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int flags = event.getFlags();
        boolean obscured = (flags & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0
                || (partial && (flags & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0);
        if (!obscured) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onObscured.run();
        }
        return true;
    }
}
