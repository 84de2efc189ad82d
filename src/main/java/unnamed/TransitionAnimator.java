/*
 * Runs the move from the intro screen to the continue screen. onCancel builds view holders for
 * both fragments and moves an optional transforming logo from the intro logo to the target logo.
 * It shifts the welcome text, subtitle and content to their intro positions and slides them back,
 * then fades in the continue button. onAnimationEnd resets those views, shows the logo container
 * again in the large layout, and stops a running animator. onAnimationEnd does nothing unless
 * onCancel has set both holders.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.browser.operb.R;

public final class TransitionAnimator extends TransitionController {

    public ValueAnimator animator;
    public IntroViews.IntroScreenViews fromHolder;
    public IntroViews.ContinueScreenViews toHolder;

    public TransitionAnimator() {
    }

    /**
     * Shifts target so it appears at reference's vertical window position, then animates it back to its
     * own position over durationMs milliseconds. Equal positions skip the animation.
     */
    public static void alignVertically(final View reference, final View target, final int durationMs) {
        final int[] referenceLocation = new int[2];
        final int[] targetLocation = new int[2];
        reference.getLocationInWindow(referenceLocation);
        target.getLocationInWindow(targetLocation);
        // E.g. reference at y 300 and target at y 420 give offset -120: the target starts 120
        // pixels higher and slides down to its own place.
        final int offset = referenceLocation[1] - targetLocation[1];
        if (offset == 0) {
            return;
        }
        target.setTranslationY((float)offset);
        // A view reuses its property animator, so the start delay is set to 0 explicitly rather
        // than inheriting an earlier one.
        target.animate().translationY(0.0f).setInterpolator(Interpolators.MOVE).setDuration((long)durationMs).setStartDelay(0L);
    }

    @Override
    public final void onAnimationEnd() {
        if (fromHolder != null && toHolder != null) {
            IntroViews.resetView(toHolder.welcomeText);
            IntroViews.resetView(toHolder.subtitleText);
            IntroViews.resetView(toHolder.contentWrapper);
            IntroViews.resetView(toHolder.continueButton);
            IntroViews.resetView(fromHolder.waveContainer);
            // Only the large layout re-shows the container here after onCancel hid it.
            if (isLargeLayout()) {
                toHolder.logoContainer.setVisibility(View.VISIBLE);
            }
            // Stops the small-layout animator if the transition ends while it is still running.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    @Override
    public final void onCancel() {
        // The holders are rebuilt from the current fragments on each call, replacing any earlier
        // ones.
        fromHolder = new IntroViews.IntroScreenViews(fromFragment);
        toHolder = new IntroViews.ContinueScreenViews(toFragment);
        // Without a transforming logo, only the text, content and button animations run.
        if (toHolder.transformingLogo != null) {
            final int[] fromLogoLocation = new int[2];
            final int[] toLogoLocation = new int[2];
            final int[] transformingLocation = new int[2];
            fromHolder.introLogo.getLocationInWindow(fromLogoLocation);
            toHolder.introLogo.getLocationInWindow(toLogoLocation);
            toHolder.transformingLogo.getLocationInWindow(transformingLocation);
            // The real logo container is hidden while the transforming copy stands in for it.
            toHolder.logoContainer.setVisibility(View.INVISIBLE);
            toHolder.transformingLogo.setVisibility(View.VISIBLE);
            final boolean largeLayout = isLargeLayout();
            float logoScale;
            if (largeLayout) {
                // Scale is the ratio of target to source logo heights; e.g. 80 over 120 gives
                // about 0.67.
                logoScale = toHolder.introLogo.getMeasuredHeight() / (float)fromHolder.introLogo.getMeasuredHeight();
            } else {
                (animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f})).setInterpolator(Interpolators.MOVE);
                animator.setDuration(500L);
                animator.addUpdateListener(new UpdateListenerDispatcher(this, 4));
                animator.addListener(new LogoAnimatorListener(this));
                animator.start();
                logoScale = 0.0f;
            }
            // The logo starts over the intro logo; only Y is animated toward the target, so the X
            // offset stays for the whole move.
            toHolder.transformingLogo.setTranslationX((float)(fromLogoLocation[0] - transformingLocation[0]));
            toHolder.transformingLogo.setTranslationY((float)(fromLogoLocation[1] - transformingLocation[1]));
            // The pivot sits at the top edge, half the maximum landscape logo width across, so
            // scaling keeps the top edge fixed.
            toHolder.transformingLogo.setPivotX((float)(toHolder.transformingLogo.getResources().getDimensionPixelSize(R.dimen.welcome_activity_logo_max_width_landscape) / 2));
            toHolder.transformingLogo.setPivotY(0.0f);
            toHolder.transformingLogo.animate().translationY((float)(toLogoLocation[1] - transformingLocation[1])).scaleX(logoScale).scaleY(logoScale).setInterpolator(Interpolators.MOVE).setDuration(700L).withEndAction(new LogoMoveEndAction(this, largeLayout));


        }
        alignVertically(fromHolder.welcomeText, toHolder.welcomeText, 700);
        alignVertically(fromHolder.subtitleContainer, toHolder.subtitleText, 700);
        // The content slides over 750 ms, a little longer than the 700 ms for the texts.
        alignVertically(fromHolder.contentWrapper, toHolder.contentWrapper, 750);
        // The button fades in over 500 ms after a 400 ms delay on a hardware layer, and
        // FadeInEndAction runs when the fade ends.
        toHolder.continueButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        toHolder.continueButton.setAlpha(0.0f);
        toHolder.continueButton.animate().alpha(1.0f).setInterpolator(Interpolators.FADE).setDuration(500L).setStartDelay(400L).withEndAction(new FadeInEndAction(this));
    }

    /**
     * True when there is no holder yet or when the logo container is at least 40 dp tall,
     * converted to pixels with the container's resources.
     */
    public final boolean isLargeLayout() {
        return this.toHolder == null || this.toHolder.logoContainer.getMeasuredHeight() >= ArrayUtils.dpToPixels(40.0f, this.toHolder.logoContainer.getResources());
    }
}
