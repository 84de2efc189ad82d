package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.bar.TabletAppbar;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-reads the tablet app bar card's colours from the theme when it changes; the kind picks the
 * bar.
 */
public final class TabletThemeViewUpdater implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public TabletThemeViewUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Applies the current theme at once (callers do this after registering). */
    public final void update(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 0: {
                // The same theme colours as the phone bar: floating shadow while collapsed, docked
                // shadow while expanded or with a panel below.
                TabletAppbar appbar = (TabletAppbar) target;
                TabletAppbar.CardDrawable card = appbar.cardDrawable;
                card.fillColor = appbar.getThemeColor(R.attr.appbarTabletOmniboxBgColor);
                card.strokeColor = appbar.getThemeColor(R.attr.separatorColor);
                card.selectedStrokeColor = ThemeColors.getAccentColor(appbar.getContext());
                card.shadowColor = appbar.getThemeColor(R.attr.appbarFloatingShadowColor);
                card.shadowColorCollapsed = card.shadowColor;
                card.shadowColorExpanded = appbar.getThemeColor(R.attr.appbarDockedShadowColor);
                card.panelShadowColor = card.shadowColorExpanded;
                appbar.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
