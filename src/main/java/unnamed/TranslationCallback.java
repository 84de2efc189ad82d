package unnamed;

import android.view.View;

import com.opera.android.feed.FeedButtonStrip;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-tints a feed button when its theme changes; the kind picks the button's owner.
 */
public final class TranslationCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public TranslationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 1: {
                // The strip's button icon follows the theme's control colours.
                FeedButtonStrip strip = (FeedButtonStrip) target;
                strip.button.setTint(ThemeColors.getControlNormalColors(strip.button.getContext()));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
