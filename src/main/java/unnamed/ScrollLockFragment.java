/*
 * Turns onboarding swipe off or on through OnboardingNavigator on its activity's fragment manager,
 * passing true as the third argument both times. requireActivity throws if the fragment is not
 * attached.
 */
package unnamed;

public class ScrollLockFragment extends BaseScrollFragment {

    public ScrollLockFragment() {
        super(0);
    }

    @Override
    public final void disableSwipe() {
        OnboardingNavigator.setSwipeEnabled(this.requireActivity().getSupportFragmentManager(), false, true);
    }

    @Override
    public final void enableSwipe() {
        OnboardingNavigator.setSwipeEnabled(this.requireActivity().getSupportFragmentManager(), true, true);
    }

}
