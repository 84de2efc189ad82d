package unnamed;

import android.view.View;

import com.opera.android.settings.Header;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Redraws a settings header with the colours of the current theme: its delimiter line takes the
 * theme's separator colour.
 */
public final class ThemeRefresher implements ViewThemeModifier.ThemeListener {
    public final Header header;

    public ThemeRefresher(Header header) {
        this.header = header;
    }

    @Override
    public final void onThemeApplied(View view) {
        refresh();
    }

    public final void refresh() {
        header.delimiterPaint.setColor(ThemeColors.getSeparatorColor(header.getContext()));
        header.invalidate();
    }
}
