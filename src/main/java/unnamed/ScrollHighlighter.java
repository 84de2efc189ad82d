/*
 * Scrolls a container and draws attention to a view by pulsing a theme-coloured overlay over its
 * background. Scroller hides whether a plain ScrollView, or a NestedScrollView with an optional
 * app bar, does the scrolling. flash installs a HighlightDrawable as the view's background once
 * and reuses it, then runs a pulsing alpha animation on its overlay. FlashListener then hands off
 * to setHighlighted, which holds the overlay before fading it out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public final class ScrollHighlighter {
    public final Scroller scroller;

    public ScrollHighlighter(ScrollView scrollView) {
        this(new Scroller() {
            @Override
            public final void scrollBy(int y) {
                scrollView.smoothScrollBy(0, y);
            }

            @Override
            public final View getView() {
                return (View) scrollView;
            }
        });
    }

    public ScrollHighlighter(NestedScrollView scrollView, AppBarLayout appBar) {
        this(new Scroller() {
            @Override
            public final View getView() {
                return (View) scrollView;
            }

            @Override
            public final void scrollBy(int y) {
                // The app bar, when given, is collapsed first, animated as the helper's state for
                // it says, before a 250 ms smooth scroll.
                if (appBar != null) {
                    appBar.setExpanded(false, ViewHelpers.expandHelper.getState(appBar));
                }

                scrollView.smoothScrollBy(0, y, 250);
            }
        });
    }

    public ScrollHighlighter(Scroller scroller) {
        this.scroller = scroller;
    }

    public static void flash(View view) {
        Drawable background = view.getBackground();
        // Wrapping happens only once per view: a view whose background is already a
        // HighlightDrawable keeps it, so repeated flashes do not nest layers.
        if (!(background instanceof ScrollHighlighter.HighlightDrawable)) {
            background = new ScrollHighlighter.HighlightDrawable(view);
            view.setBackground(background);
        }

        ScrollHighlighter.HighlightDrawable drawable2 = (ScrollHighlighter.HighlightDrawable) background;
        Animator animator = drawable2.animator;
        // Cancelling the previous animation sets its listener's cancelled flag, so an interrupted
        // flash never starts the hold-and-fade step.
        if (animator != null) {
            animator.cancel();
        }


        // Alpha runs 0 to 66 of 255 in 200 ms passes; with 4 repeats in reverse mode that makes
        // five passes (up, down, up, down, up), about one second that ends at 66.
        drawable2.animator = ObjectAnimator.ofInt(drawable2.overlay, "alpha", 0, 66);
        drawable2.animator.setDuration(200L);
        drawable2.animator.setRepeatCount(4);
        drawable2.animator.setInterpolator(drawable2.interpolator);
        drawable2.animator.setRepeatMode(2);
        drawable2.animator.addListener(new FlashListener(drawable2));
        drawable2.animator.start();
    }

    public static final class HighlightDrawable extends LayerDrawable {
        public final View view;
        public final LinearInterpolator interpolator;
        public final ColorDrawable overlay;
        public Drawable background;
        public ObjectAnimator animator;

        public HighlightDrawable(View view) {
            super(createLayers(view));

            interpolator = new LinearInterpolator();
            setId(0, 1234);
            this.view = view;
            // Layer 1 is the overlay and layer 0 the original background, in the order
            // createLayers gives them; the overlay starts fully transparent.
            overlay = (ColorDrawable) getDrawable(1);
            background = getDrawable(0);
            overlay.setAlpha(0);
            // The overlay follows the theme's primary colour.
            ViewUtils.applyTheme(this.view, themed -> overlay.setColor(ThemeColors.getPrimaryColor(themed.getContext())));
        }

        // The view's own background (or a transparent one) below the highlight overlay.
        private static Drawable[] createLayers(View view) {
            ColorDrawable overlay = new ColorDrawable(ThemeColors.getPrimaryColor(view.getContext()));
            Drawable current = view.getBackground();
            Drawable base = current != null ? current : new ColorDrawable(0);
            return new Drawable[]{base, overlay};
        }

        public final void setHighlighted(boolean highlight) {
            if (animator != null) {
                animator.cancel();
            }

            if (!highlight) {
                // Turning off cancels any running animation and clears the overlay at once.
                overlay.setAlpha(0);
            } else {
                // Turning on leaves the overlay at its current alpha for 2.5 s, then animates it
                // from 66 to 0 over 200 ms; after a completed flash that current alpha is 66.
                animator = ObjectAnimator.ofInt(overlay, "alpha", 66, 0);
                animator.setStartDelay(2500L);
                animator.setDuration(200L);
                animator.setRepeatCount(0);
                animator.setInterpolator(interpolator);
                animator.start();
            }
        }

        @Override
        public final boolean onStateChange(int[] state) {
            // The base layer is invalidated before the usual state handling, so it redraws on a
            // state change.
            invalidateDrawable(background);
            return super.onStateChange(state);
        }
    }

    /**
     * When a flash runs to its end (not when a new flash cancels it), the overlay stays up and then
     * fades out.
     */
    public static final class FlashListener extends AnimatorListenerAdapter {
        public final HighlightDrawable drawable;
        private boolean cancelled;

        public FlashListener(HighlightDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                drawable.setHighlighted(true);
            }
        }
    }

    public interface Scroller {
        void scrollBy(int y);

        View getView();
    }
}
