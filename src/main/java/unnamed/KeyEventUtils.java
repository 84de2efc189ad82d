package unnamed;

import android.view.KeyEvent;

/** Helpers for hardware key events. */
public final class KeyEventUtils {
    private KeyEventUtils() {
    }

    /**
     * Whether exactly the given modifier keys are held with the event's key: a mask of 1 Ctrl,
     * 2 Alt, 4 Shift and 8 Meta, so 0 is the plain key and 4 is Shift with it.
     */
    public static boolean matchesAction(int modifiers, KeyEvent event) {
        int held = (event.isCtrlPressed() ? 1 : 0) | (event.isAltPressed() ? 2 : 0)
                | (event.isShiftPressed() ? 4 : 0) | (event.isMetaPressed() ? 8 : 0);
        return held == modifiers;
    }
}
