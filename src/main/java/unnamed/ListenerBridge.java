package unnamed;

public final class ListenerBridge
    implements OnboardingFragment.PageAction
{

    /**
     * Moves the owning onboarding fragment to its next page each time it runs.
     */
    @Override
    public final void run()
    {
        int state = OnboardingFragment.NONE;
        owner.goToNextPage();
    }

    public ListenerBridge(OnboardingFragment onboardingFragment)
    {
        super();
        owner = onboardingFragment;
    }

    public final OnboardingFragment owner;
}
