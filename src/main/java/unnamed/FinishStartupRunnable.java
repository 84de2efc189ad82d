package unnamed;

/**
 * Ends onboarding: tells the activity start-up is finished. Run at once, or when the wallpaper
 * preload is done.
 */
public final class FinishStartupRunnable implements Runnable {
    public final OnboardingActivityBase activity;
    public final int kind;

    public FinishStartupRunnable(OnboardingActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.onStartupFinished();
    }
}
