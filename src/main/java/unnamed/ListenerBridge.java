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
        if (owner != null) {
            owner.goToNextPage();
        } else {
            pagedOwner.goToNextPage();
        }
    }

    public ListenerBridge(OnboardingFragment onboardingFragment)
    {
        super();
        owner = onboardingFragment;
        pagedOwner = null;
    }

    /** The same page step for the pager-based onboarding. */
    public ListenerBridge(OnboardingFragment2 onboardingFragment)
    {
        super();
        owner = null;
        pagedOwner = onboardingFragment;
    }

    public final OnboardingFragment owner;
    public final OnboardingFragment2 pagedOwner;
}
