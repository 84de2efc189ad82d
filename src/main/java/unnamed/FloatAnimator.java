/*
 * Moves one float from a start value toward a target over the timer's duration, with every method
 * synchronized on the animator. animateTo resets the timer and records start and target. Each
 * update call advances the timer while it runs, turns elapsed time into progress and sets value
 * from start, target and progress through EnumHelpers.scaleOffset. A zero duration makes animateTo
 * jump straight to the new value.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class FloatAnimator {
    public final AnimationTimer timer;
    public Interpolator interpolator;
    public float startValue;
    public float targetValue;
    public float value;

    public FloatAnimator() {
        this.timer = new AnimationTimer();
    }

    public final synchronized boolean isRunning() {
        return !this.timer.running;
    }

    public final synchronized float getValue() {
        return this.value;
    }

    public final synchronized void update() {
        if (this.timer.running) {
            this.timer.update();
            AnimationTimer timer = this.timer;
            // Progress is elapsed time clamped to [0, duration] and divided by duration, so
            // duration 200 with elapsed 50 gives 0.25; a zero duration counts as finished (1) and
            // avoids dividing by zero.
            float t = timer.duration == 0.0F ? 1.0F : MathUtils.clamp(timer.elapsed, 0.0F, timer.duration)/timer.duration;
            final Interpolator interpolator = this.interpolator;
            // Without an interpolator the progress stays linear.
            if (interpolator != null) {
                t = interpolator.getInterpolation(t);
            }


            this.value = EnumHelpers.scaleOffset(this.targetValue, this.startValue, t, this.startValue);
        }
    }

    /**
     * Sets the animation duration.
     */
    public final synchronized void setDuration(final float duration) {
        this.timer.duration = duration;
    }

    /**
     * Clearing the timer's running flag makes later update calls leave value alone until animateTo
     * starts the timer again.
     */
    public final synchronized void setValueImmediately(final float value) {
        this.value = value;
        this.timer.running = false;
    }

    public final synchronized void animateTo(final float value) {
        if (this.timer.duration == 0.0F) {
            this.setValueImmediately(value);
        } else {
            // Skips a restart when the new value lies within 1e-5 of the target or of the current
            // value (which one depends on isRunning), so repeating the same request does not reset
            // progress.
            if ((!this.isRunning() && Math.abs(this.targetValue - value) < 1.0E-5F) || (this.isRunning() && Math.abs(value - this.value) < 1.0E-5F)) {
                return;
            }

            AnimationTimer timer = this.timer;
            timer.startTime = Long.MIN_VALUE;
            timer.elapsed = 0.0F;
            timer.running = true;
            // The animation starts from the current value, not the old target, so a retarget in
            // mid-flight continues from where the value is.
            this.startValue = this.value;
            this.targetValue = value;
        }

    }
}
