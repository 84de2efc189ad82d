package unnamed;

/** Kind 3: the onboarding title's fade-in ended, so the title animator takes the next title again. */
public final class FadeEndAction implements Runnable {
    public final OnboardingFragment2.TitleAnimator animator;
    public final int kind;

    public FadeEndAction(OnboardingFragment2.TitleAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        animator.animator = null;
    }
}
