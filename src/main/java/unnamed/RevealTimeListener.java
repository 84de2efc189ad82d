package unnamed;

import android.animation.TimeAnimator;
import android.view.View;

/**
 * Pulses the wallpaper placeholder while its image loads: its opacity goes up from 12% and back
 * once a second, until the animator is ended.
 */
public final class RevealTimeListener implements TimeAnimator.TimeListener {
    public static final long PERIOD_MS = 1000L;
    public final View target;

    public RevealTimeListener(View target) {
        this.target = target;
    }

    @Override
    public final void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        double phase = (totalTime % PERIOD_MS) / (double) PERIOD_MS;
        target.setAlpha(0.12f + 0.12f * (float) (1 - Math.cos(2 * Math.PI * phase)) / 2);
    }
}
