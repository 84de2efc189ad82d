/*
 * Each time a theme is applied to a view, resolves the statusBarColor theme attribute from that
 * view's context and sets it on the browser fragment's root layout.
 */
package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.theme.ViewThemeModifier;

public final class StatusBarColorApplier implements ViewThemeModifier.ThemeListener {
    public final BaseBrowserFragment browser;

    public StatusBarColorApplier(BaseBrowserFragment browserFragment) {
        this.browser = browserFragment;
    }

    @Override
    public final void onThemeApplied(View view) {
        this.browser.rootLayout.setStatusBarColor(ThemeAttributes2.resolveColorWithDefault(view.getContext(), R.attr.statusBarColor));
    }
}
