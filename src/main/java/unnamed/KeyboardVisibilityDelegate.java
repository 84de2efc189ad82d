/*
 * Estimates whether the soft keyboard is showing from the geometry of a view's root. The hidden
 * height is the root height minus the bottom of the visible display frame, less the stable bottom
 * inset when insets are known. The class also holds a shared static instance and a listener list;
 * isKeyboardVisible reads neither.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import org.chromium.base.TraceEvent;

public class KeyboardVisibilityDelegate {
    public static KeyboardVisibilityDelegate instance = new KeyboardVisibilityDelegate();
    public final org.chromium.base.b<KeyboardListener> listeners = new org.chromium.base.b<>();

    public static boolean isKeyboardVisible(View view) {
        View rootView = view.getRootView();
        boolean visible = false;
        // A view without a root view is reported as having no keyboard.
        if (rootView != null) {
            int keyboardHeight = 0;
            try (TraceEvent ignored = TraceEvent.l("KeyboardVisibilityDelegate.calculateKeyboardHeight", null)) {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // Example: root height 2000, frame top 80 and frame height 1100 give 2000 - 1180 =
                // 820 hidden pixels.
                int height = (rootView.getHeight() - (rect.height() + rect.top));
                if (height <= 0) {
                    keyboardHeight = 0;
                } else {
                    keyboardHeight = height;
                    WindowInsets rootWindowInsets = rootView.getRootWindowInsets();
                    if (rootWindowInsets != null) {
                        // Taking off the stable bottom inset, for example 120, leaves 700, so a
                        // system bar alone does not count as a keyboard. A result of zero or less
                        // means not visible.
                        keyboardHeight = (height - rootWindowInsets.getStableInsetBottom());
                    }
                }
            }
            if (keyboardHeight > 0) {
                visible = true;
            }
        }
        return visible;
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged();
    }
}
