package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;

import com.opera.android.custom_views.ToolbarProgressBar;

/**
 * Drives a page loading bar: animates it to a progress over a duration, keeps it in the theme's
 * accent colour, and ends the load. While an animation runs a new value is kept as its target and
 * shown when it ends.
 */
public final class ProgressBarController {
    public final ToolbarProgressBar bar;
    public final Theme theme = new Theme();
    public final Animator animator = new Animator();

    public ProgressBarController(ToolbarProgressBar bar) {
        this.bar = bar;
    }

    /** Animates the bar to progress (0 to 100) over duration ms; 0 or less shows it at once. */
    public final void animateTo(int progress, long duration) {
        this.theme.apply(this.bar.getContext());
        this.animator.cancel();
        if (duration <= 0) {
            this.bar.immediate = true;
            this.bar.setProgress(progress);
            return;
        }
        this.animator.start(this.bar.getProgress(), progress, duration);
    }

    /** A load starts or goes on (true), or ends (false): the bar is then reset and hides. */
    public final void setLoading(boolean loading) {
        if (loading) {
            return;
        }
        this.animator.cancel();
        this.bar.setIndeterminate(false);
        this.bar.immediate = true;
        this.bar.setProgress(0);
    }

    /** Colours the bar with the accent colour of the context's theme. */
    public final class Theme {
        public final void apply(Context context) {
            bar.setProgressTintList(ThemeColors.getAccentTint(context));
            bar.setIndeterminateTintList(ThemeColors.getAccentTint(context));
        }
    }

    /** The running animation: startTime is -1 while none runs; targetProgress, -1 when unset. */
    public final class Animator {
        public long startTime = -1;
        public int targetProgress = -1;
        private ValueAnimator running;

        final void start(int from, int to, long duration) {
            this.startTime = SystemClock.uptimeMillis();
            this.targetProgress = -1;
            ValueAnimator animation = ValueAnimator.ofInt(from, to);
            animation.setDuration(duration);
            animation.addUpdateListener(update -> {
                bar.immediate = true;
                bar.setProgress((Integer) update.getAnimatedValue());
            });
            animation.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator ended) {
                    if (running != ended) {
                        return;
                    }
                    running = null;
                    startTime = -1;
                    // A value set while animating is shown once the animation is over.
                    if (targetProgress != -1) {
                        bar.immediate = true;
                        bar.setProgress(targetProgress);
                        targetProgress = -1;
                    }
                }
            });
            this.running = animation;
            animation.start();
        }

        final void cancel() {
            ValueAnimator animation = this.running;
            this.running = null;
            this.startTime = -1;
            this.targetProgress = -1;
            if (animation != null) {
                animation.cancel();
            }
        }
    }
}
