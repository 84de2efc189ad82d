package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows and hides the tablet appbar's omnibox as the appbar opens and closes. Shown, the omnibox
 * sits between the two action groups (the provider's start and end offsets); hidden, it is slid
 * up by the appbar's size and faded out. animator is the running animation, if any.
 */
public final class OmniboxAnimator {
    private static final long DURATION_MS = 150;

    public final View view;
    public final LayoutOffsetProvider offsets;
    public ValueAnimator animator;
    public boolean visible = true;

    public OmniboxAnimator(View view, LayoutOffsetProvider offsets) {
        this.view = view;
        this.offsets = offsets;
    }

    public final void animateVisibility(boolean visible, boolean animate) {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        this.visible = visible;
        if (visible) {
            applyMargins();
            view.setVisibility(View.VISIBLE);
        }
        float hiddenY = -offsets.getMaxSize();
        float fromAlpha = view.getAlpha();
        float fromY = view.getTranslationY();
        float toAlpha = visible ? 1f : 0f;
        float toY = visible ? 0f : hiddenY;
        if (!animate) {
            apply(toAlpha, toY);
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(DURATION_MS);
        anim.addUpdateListener(a -> {
            float f = (Float) a.getAnimatedValue();
            view.setAlpha(fromAlpha + (toAlpha - fromAlpha) * f);
            view.setTranslationY(fromY + (toY - fromY) * f);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                    apply(toAlpha, toY);
                }
            }
        });
        animator = anim;
        anim.start();
    }

    /** The appbar's size may change with the configuration: a hidden omnibox stays out of sight. */
    public final void onConfigurationChanged(Configuration newConfig) {
        offsets.refreshSize();
        if (animator == null) {
            if (visible) {
                applyMargins();
            } else {
                view.setTranslationY(-offsets.getMaxSize());
            }
        }
    }

    private void apply(float alpha, float translationY) {
        view.setAlpha(alpha);
        view.setTranslationY(translationY);
        view.setVisibility(alpha == 0f ? View.INVISIBLE : View.VISIBLE);
    }

    private void applyMargins() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
        int start = offsets.getStartOffset();
        int end = offsets.getEndOffset();
        if (params.getMarginStart() != start || params.getMarginEnd() != end) {
            params.setMarginStart(start);
            params.setMarginEnd(end);
            view.setLayoutParams(params);
        }
    }
}
