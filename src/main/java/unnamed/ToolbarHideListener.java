package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.opera.android.tabui.TabGalleryController;

/**
 * Ends the tab gallery toolbar's slide out: once it is off screen the toolbar is hidden, so it takes
 * no touches.
 */
public final class ToolbarHideListener extends AnimatorListenerAdapter {
    public final TabGalleryController controller;

    public ToolbarHideListener(TabGalleryController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (controller.toolbar != null) {
            controller.toolbar.setVisibility(View.GONE);
        }
    }
}
