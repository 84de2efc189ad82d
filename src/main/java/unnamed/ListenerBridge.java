/*
 * PageAction that, when run, moves the owning onboarding fragment to its next page.
 */
package unnamed;

public final class ListenerBridge
    implements OnboardingFragment2.PageAction
{

    @Override
    public final void run()
    {
        owner.goToNextPage();
    }

    public ListenerBridge(OnboardingFragment2 onboardingFragment)
    {
        super();
        owner = onboardingFragment;
    }

    public final OnboardingFragment2 owner;
}
