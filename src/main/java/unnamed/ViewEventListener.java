package unnamed;

import android.view.View;

import com.opera.android.feed.ContinueOnBookingCarousel;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Redraws a view's theme-coloured parts when its theme changes; the kind picks the view.
 */
public final class ViewEventListener implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ViewEventListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 2:
                // The hotel image sits on the theme's media background colour.
                ((ContinueOnBookingCarousel.HotelViewHolder) target).applyImageBackground();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
