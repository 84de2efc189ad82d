package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.tabui.TabGalleryController;

/**
 * Steps the tab gallery toolbar's alpha animation (kind 1): each value becomes the toolbar
 * animator's alpha and is applied at once.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AlphaUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        TabGalleryController.ToolbarAnimator toolbar = (TabGalleryController.ToolbarAnimator) target;
        toolbar.alpha = (Integer) animation.getAnimatedValue();
        toolbar.applyAlpha();
    }
}
