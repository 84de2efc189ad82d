package unnamed;

import android.view.View;

import com.opera.android.flow.MyFlowFragment;
import com.opera.android.theme.ViewThemeModifier;

/**
 * A theme listener on a fragment's list (kind 4: MyFlowFragment's message list): once the theme is
 * applied to the list view, its items are bound again so they take the new theme.
 */
public final class ViewReadyCallback implements ViewThemeModifier.ThemeListener {
    public final MyFlowFragment fragment;
    public final int kind;

    public ViewReadyCallback(MyFlowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        fragment.flowAdapter.notifyDataSetChanged();
    }
}
