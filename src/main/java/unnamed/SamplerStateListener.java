package unnamed;

import org.chromium.base.ApplicationStatus;
import org.chromium.content.browser.LauncherThread;

/**
 * Keeps the sampler running only while the application has running or paused activities
 * (application states 1 and 2): entering them arms the next sample after an exponentially
 * distributed delay with a mean of one minute, leaving them cancels the pending one.
 */
public final class SamplerStateListener implements ApplicationStatus.ApplicationStateListener {
    public final Sampler sampler;

    public SamplerStateListener(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void onApplicationStateChange(int newState) {
        boolean enabled = newState == 1 || newState == 2;
        if (enabled == sampler.enabled) {
            return;
        }
        sampler.enabled = enabled;
        if (enabled) {
            long delay = Math.round(Math.log(sampler.random.nextDouble()) * -1.0 * 60000L);
            LauncherThread.b.postDelayed(sampler.handler, delay);
        } else {
            LauncherThread.b.removeCallbacks(sampler.handler);
        }
    }
}
