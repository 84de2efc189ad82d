package unnamed;

import android.view.View;

/**
 * A window's insets: the system window insets and the display cutout.
 */
public final class WindowInsetsCompat {
    public final androidx.core.view.WindowInsetsCompat insets;
    public final Impl impl;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    /** The insets of the window view is attached to, or null when it is not attached. */
    static WindowInsetsCompat ofRoot(View view) {
        androidx.core.view.WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new WindowInsetsCompat(insets);
    }

    public final int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public final int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    public final int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }

    public final int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public static final class Impl {
        public final androidx.core.view.WindowInsetsCompat insets;

        Impl(androidx.core.view.WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The cutout, or null when the display has none. */
        public final DisplayCutoutCompat getDisplayCutout() {
            androidx.core.view.DisplayCutoutCompat cutout = insets.getDisplayCutout();
            if (cutout == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                return null;
            }
            return new DisplayCutoutCompat(insets.toWindowInsets().getDisplayCutout());
        }
    }
}
