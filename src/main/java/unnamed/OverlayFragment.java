package unnamed;

import com.opera.android.BaseFragment;

/**
 * A screen shown over the one below it (the onboarding's EULA, the main menu): a BaseFragment that
 * tells onDismiss, once, when it goes away.
 */
public abstract class OverlayFragment extends BaseFragment {
    /** Run once when the overlay's view is destroyed; WelcomeActivity's stack sets it. */
    public Runnable onDismiss;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Runnable listener = onDismiss;
        if (listener != null) {
            onDismiss = null;
            listener.run();
        }
    }
}
