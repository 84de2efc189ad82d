package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment shown inside a swiping pager that can stop and restart the swiping (ScrollLockFragment).
 */
public abstract class BaseScrollFragment extends Fragment {
    public BaseScrollFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Stops the pager's swiping while this page needs it. */
    public abstract void disableSwipe();

    /** Lets the pager swipe again. */
    public abstract void enableSwipe();
}
