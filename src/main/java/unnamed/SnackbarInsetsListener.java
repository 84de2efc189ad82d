/*
 * Insets listener that copies the bottom, left and right insets into the snackbar's g_2, h_2 and
 * i_3 fields and then calls f().
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements InsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo windowInsets) {
        int bottomInset = windowInsets.getBottomInset();
        BaseTransientBottomBar baseTransientBottomBar = this.bar;
        baseTransientBottomBar.g_2 = bottomInset;
        baseTransientBottomBar.h_2 = windowInsets.getLeftInset();
        baseTransientBottomBar.i_3 = windowInsets.getRightInset();
        baseTransientBottomBar.f();
        // Returns the insets it received, unchanged.
        return windowInsets;
    }
}
