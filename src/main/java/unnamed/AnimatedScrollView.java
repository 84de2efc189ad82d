/*
 * Slides and fades a scrolling panel in and out of view. onLayout keeps hideDistance equal to the
 * view's height plus its vertical margins. animateToggle moves translationY between 0 and that
 * distance and brings alpha back to 1 and translationX back to 0. The running AnimatorSet is the
 * only animation state: each toggle replaces it, and a change in the parent's height ends it. The
 * inner ContentEventListener follows page scrolling into scrollOffset and clears introDisabled
 * after a finished navigation. introDisabled decides whether attaching or a relayout shows the
 * panel.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

public abstract class AnimatedScrollView extends ScrollView {
    private static final int TOUCH_STATE_NONE = 0;
    /**
     * Null until the first animateToggle; each toggle replaces it, and a change in parent height
     * ends it.
     */
    public AnimatorSet animatorSet;
    public final SlideInOnLayoutListener scrollHelper;
    public final ResetOnAnimationEndListener animationListener;
    public final InfobarNavigationListener touchHelper;
    public final SheetDragCallback gestureHelper;
    public final DecelerateInterpolator interpolator;
    public boolean hidden;
    /**
     * Moved by page scroll deltas, but only while scrollState is not TOUCH_STATE_NONE.
     */
    public float scrollOffset;
    public int parentHeight;
    /**
     * Pixels needed to take the panel fully off its resting place: measured height plus top and
     * bottom margins, worked out again on every layout.
     */
    public int hideDistance;
    public int heightBase;
    public int scrollState;
    /**
     * Last scrollY reported by the page, updated on every scroll so the next delta is measured
     * from the right point.
     */
    public int lastScrollY;
    public WebContents webContents;
    /**
     * While true, attaching skips the fade-in and layout does not make the panel visible again.
     */
    public boolean introDisabled;

    public AnimatedScrollView(Context context) {
        super(context, null);
        this.scrollHelper = new SlideInOnLayoutListener(this);
        this.scrollState = TOUCH_STATE_NONE;
        // These casts need the concrete subclass to also be a BannerFactory; otherwise
        // construction fails with ClassCastException.
        this.gestureHelper = new SheetDragCallback((BannerFactory) this);
        this.animationListener = new ResetOnAnimationEndListener(this);
        this.interpolator = new DecelerateInterpolator(1.0F);
        this.touchHelper = new InfobarNavigationListener((BannerFactory) this);
        // ViewGroups skip onDraw by default; this turns drawing on for the panel.
        this.setWillNotDraw(false);
    }

    @Override
    public final boolean gatherTransparentRegion(Region region) {
        // Clears the translation while the superclass computes the region and then restores it, so
        // the region is gathered for the resting position rather than for wherever an animation
        // has moved the view.
        float translationX = this.getTranslationX();
        float translationY = this.getTranslationY();
        this.setTranslationX(0.0F);
        this.setTranslationY(0.0F);
        boolean gatherTransparentRegion = super.gatherTransparentRegion(region);
        this.setTranslationX(translationX);
        this.setTranslationY(translationY);
        return gatherTransparentRegion;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.introDisabled) {
            // Fades from fully transparent to opaque over 250 ms on every attach, unless
            // introDisabled is set.
            ObjectAnimator.ofFloat((View) this, View.ALPHA, 0, 1).setDuration(250).start();
            this.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean onScreen) {
        super.onWindowFocusChanged(onScreen);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean visible = this.getVisibility() == View.VISIBLE;
        // The panel is hidden while the soft keyboard is up, and a later layout with the keyboard
        // gone shows it again unless introDisabled is set.
        if (KeyboardVisibilityDelegate.isKeyboardVisible((View) this)) {
            if (visible) {
                this.setVisibility(View.INVISIBLE);
            }
        } else if (!visible && !this.introDisabled) {
            this.setVisibility(View.VISIBLE);
        }

        int parentHeight = (this.getParent() == null) ? 0 : ((View) this.getParent()).getHeight();
        // After the parent height changes, earlier scroll tracking and any running slide no longer
        // fit, so tracking is reset and the animator jumps to its end values.
        if (this.parentHeight != parentHeight) {
            this.parentHeight = parentHeight;
            this.scrollState = TOUCH_STATE_NONE;
            if (this.animatorSet != null) {
                this.animatorSet.end();
            }
        }

        this.hideDistance = this.getMeasuredHeight();
        if (this.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
            this.hideDistance += margins.topMargin + margins.bottomMargin;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    public final void animateToggle(final boolean show) {
        // Example: hideDistance 200, translationY 100 and show true give target 0 and a duration
        // of 100 / 200 * 250 = 125 ms, so a half-finished slide takes half of the full 250 ms.
        float targetTranslationY = show ? 0.0F : (float) this.hideDistance;
        long duration = (long) (Math.abs(targetTranslationY - this.getTranslationY()) / this.hideDistance * 250.0F);
        // Alpha always ends at 1 and translationX at 0, in both directions.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", this.getAlpha(), 1.0F);
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("translationX", this.getTranslationX(), 0.0F);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("translationY", this.getTranslationY(), targetTranslationY);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this, alphaHolder);
        ObjectAnimator xAnimator = ObjectAnimator.ofPropertyValuesHolder(this, xHolder);
        ObjectAnimator yAnimator = ObjectAnimator.ofPropertyValuesHolder(this, yHolder);

        // Removing the listeners before cancel keeps the old set's cancel and end callbacks from
        // reaching animationListener.
        if (this.animatorSet != null) {
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
        }
        this.animatorSet = new AnimatorSet();
        this.animatorSet.setDuration(Math.max(duration, 0L));
        this.animatorSet.playTogether(alphaAnimator, xAnimator, yAnimator);
        this.animatorSet.addListener(this.animationListener);
        this.animatorSet.setInterpolator(this.interpolator);
        this.animatorSet.start();
    }

    public class ContentEventListener extends ColorCallbackBase {

        @Override
        public final void onScrolled(ChromiumContent chromiumContent, int scrollX, int scrollY) {
            // The delta is computed on every scroll so lastScrollY stays current, but it is
            // applied only while a touch state is active; for example, lastScrollY 300 and scrollY
            // 340 lower scrollOffset by 40.
            int dy = scrollY - AnimatedScrollView.this.lastScrollY;
            AnimatedScrollView.this.lastScrollY = scrollY;
            if (AnimatedScrollView.this.scrollState != TOUCH_STATE_NONE) {
                AnimatedScrollView.this.scrollOffset -= dy;
            }
        }

        @Override
        public final void onNavigationFinished(ChromiumContent chromiumContent, NavigationHandle handle) {
            // Only a completed primary frame turns the intro back on.
            if (chromiumContent.primaryFrameDone) {
                AnimatedScrollView.this.introDisabled = false;
            }
        }
    }
}
