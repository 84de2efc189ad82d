package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * On tablets each flow screen is a dimmed fake dialog over the page; when another flow screen is
 * pushed on the back stack, only the top one shows, so dialogs and dims don't pile up. Popping
 * back shows the screen again.
 */
public final class FlowBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FlowBaseFragment fragment;

    public FlowBackStackListener(FlowBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        View root = fragment.rootView;
        if (root == null || !fragment.isAdded()) {
            return;
        }
        List<Fragment> fragments = fragment.getParentFragmentManager().getFragments();
        Fragment top = null;
        for (Fragment f : fragments) {
            if (f instanceof FlowBaseFragment) {
                top = f;
            }
        }
        root.setVisibility(top == null || top == fragment ? View.VISIBLE : View.INVISIBLE);
    }
}
