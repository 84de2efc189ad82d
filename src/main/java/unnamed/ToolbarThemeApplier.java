package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-colours a fragment's toolbar when its theme changes: the toolbar background and the tinted
 * navigation and collapse icons.
 */
public final class ToolbarThemeApplier implements ViewThemeModifier.ThemeListener {
    public final BaseBrowserFragment fragment;

    public ToolbarThemeApplier(BaseBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onThemeApplied(View view) {
        fragment.toolbar.setBackgroundColor(
                ThemeAttributes2.resolveColorWithDefault(view.getContext(), R.attr.toolbarBgColor));
        fragment.updateNavIconTint();
    }
}
