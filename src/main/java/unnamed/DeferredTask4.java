package unnamed;

import org.chromium.content.browser.LauncherThread;

/**
 * A task posted for a target, chosen by kind. Kind 9: a Sampler's sampling tick on the launcher
 * thread; while the sampler is enabled the next tick is posted after another exponentially
 * distributed delay (mean one minute), as UiTaskRunner kind 16 and SamplerStateListener post the
 * first one.
 */
public final class DeferredTask4 implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 9) {
            Sampler sampler = (Sampler) target;
            if (sampler.enabled) {
                long delay = Math.round(Math.log(sampler.random.nextDouble()) * -1.0 * 60000L);
                LauncherThread.b.postDelayed(this, delay);
            }
        }
    }
}
