package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.RangedSeekBar;
import com.opera.android.feed.FeedErrorDelegate;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-colours a view's theme-coloured parts when its theme changes; the kind picks the view.
 */
public final class ThemeChangeCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;
    public final View view;

    public ThemeChangeCallback(Object target, int kind) {
        this(target, kind, null);
    }

    public ThemeChangeCallback(Object target, int kind, View view) {
        this.target = target;
        this.kind = kind;
        this.view = view;
    }

    /** Applies the current theme at once (callers do this after registering). */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View themed) {
        switch (kind) {
            case 0: {
                // The track takes the theme's seek bar background, the chosen range the accent.
                RangedSeekBar bar = (RangedSeekBar) target;
                bar.trackPaint.setColor(ThemeAttributes.resolveColor(bar.getContext(),
                        R.attr.seekBarProgressBackgroundColor, R.color.black_26));
                bar.rangePaint.setColor(ThemeColors.getAccentColor(bar.getContext()));
                bar.invalidate();
                return;
            }
            case 1: {
                // The feed error shows the error icon in the theme's control colours.
                FeedErrorDelegate.FeedErrorViewHolder holder = (FeedErrorDelegate.FeedErrorViewHolder) target;
                Drawable icon = DrawableUtils2.getDrawable(view.getContext(), R.drawable.ic_material_error);
                holder.errorImage.setImageDrawable(icon);
                holder.errorImage.setImageTintList(ThemeColors.getControlNormalColors(view.getContext()));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
