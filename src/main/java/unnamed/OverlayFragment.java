package unnamed;

import com.opera.android.BaseFragment;
import com.opera.android.ui.ViewRequest;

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

    /**
     * A request the overlay may show inside itself (as BaseBrowserFragment does in its own
     * container): 3 when it does not take it, the default.
     */
    public int onCreateOptions(ViewRequest request, DelayedAction next) {
        return 3;
    }

    /** The overlay's view is gone: whatever it shows inside itself ends (nothing by default). */
    public void onViewDestroyed() {
    }
}
