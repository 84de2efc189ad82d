package unnamed;

import android.view.View;

import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.theme.ViewThemeModifier;

/** Paints a flow screen's status bar area in the fragment's theme colour whenever the theme is applied. */
public final class FlowInsetsListener implements ViewThemeModifier.ThemeListener {
    public final FlowBaseFragment fragment;
    public final StatusBarDrawingFrameLayout layout;

    public FlowInsetsListener(FlowBaseFragment fragment, StatusBarDrawingFrameLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void onThemeApplied(View view) {
        layout.setStatusBarColor(fragment.getStatusBarColor(view.getContext()));
    }
}
