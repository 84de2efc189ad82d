package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

/**
 * The theme hook of CollapsingToolbarTint's toolbar (kind 12, the only kind made): on every theme
 * change, and once directly at construction, the toolbar gets a fresh background in the theme's
 * toolbar colour. CollapsingToolbarTint.updateTint then fades that background's alpha.
 */
public final class ToolbarColorUpdater implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ToolbarColorUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        update(view);
    }

    public final void update(View view) {
        CollapsingToolbarTint tint = (CollapsingToolbarTint) target;
        tint.toolbar.setBackground(new ColorDrawable(
                ThemeAttributes2.resolveColorWithDefault(view.getContext(), R.attr.toolbarBgColor)));
    }
}
