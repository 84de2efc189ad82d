/*
 * Re-themes one piece of UI per theme event, selected by kind: the constructor stores the kind, an
 * owner and an optional payload, and onThemeApplied casts them to the types that kind expects.
 * onThemeChanged simply runs the same code. Kinds 0, 1, 2 and 6 have their own branches; every
 * other kind, 3, 4 and 5 included, takes the default branch, which tints a label's compound
 * drawables.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.browser.operb.R;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.browser.payments.ui.PaymentRequestFragment;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.theme.ViewThemeModifier;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

public final class ThemeChangeListener implements ViewThemeModifier.ThemeListener {

     public final int kind;
     public final Object owner;
     public final Object payload;

    public ThemeChangeListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /** A listener whose kind needs no payload (kind 6: the owner is a SwipeRefreshOverscrollHandler). */
    public ThemeChangeListener(Object owner, int kind) {
        this(owner, kind, null);
    }

    /** Applies the theme to the view now, as a theme change would. */
    public final void onThemeChanged(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 0: {
                PaymentRequestFragment paymentRequestFragment = (PaymentRequestFragment) owner;
                StatusBarDrawingFrameLayout rect4 = (StatusBarDrawingFrameLayout) payload;
                paymentRequestFragment.getClass();
                // The surface colour comes from the theme attribute, with the light colour
                // resource as fallback; it and 0 go to interpolateColor with the fragment's
                // dimAmount, and the result becomes the status bar colour.
                int resolveColor = ThemeAttributes2.resolveColor(rect4.getContext(), R.attr.surfaceColor4dp, R.color.surface04_light);
                rect4.setStatusBarColor(CommonUtils.interpolateColor(paymentRequestFragment.dimAmount, 0, resolveColor));
                break;
            }
            case 1: {
                NightModeSettingsFragment fragment = (NightModeSettingsFragment) owner;
                ButtonPair buttons = (ButtonPair) payload;
                int noValue = NightModeSettingsFragment.NO_VALUE;
                // The owner must be a NightModeSettingsFragment and the payload its ButtonPair.
                fragment.applyThemeColors(buttons);
                break;
            }

            case 2:
                // The icon is rebuilt from the location's code and type, using the themed view's
                // context.
                VpnLocation location = (VpnLocation) payload;
                ((LocationItemHolder) owner).binding.locationIcon.setImageDrawable(VpnIconFactory.createIcon(location.locationCode, location.locationType, view.getContext(), true));
                return;

            case 6: {
                // The overscroll spinner is themed as the feed's pull-to-refresh one: the accent
                // colour on a surfaceColor3dp circle.
                SwipeRefreshLayout refresh = ((SwipeRefreshOverscrollHandler) owner).refreshLayout;
                refresh.setColorSchemeColors(ThemeColors.getAccentColor(view.getContext()));
                refresh.setProgressBackgroundColorSchemeColor(
                        ThemeAttributes2.resolveColor(view.getContext(), R.attr.surfaceColor3dp, R.color.pull_refresh_bg));
                return;
            }

            default: {
                // Unlike the other branches, the default resolves colours from the payload
                // context, not the view's.
                LabelHolder holder = (LabelHolder) owner;
                Context context = (Context) payload;
                TextView textView = holder.label;
                // colorOnSurface is used, with black as the fallback.
                ColorStateList colors = ThemeAttributes2.resolveColorStateList(context, R.attr.colorOnSurface, R.color.black);
                // Throws NullPointerException on a missing label before its drawables are tinted.
                textView.getClass();
                TextViewCompat.setCompoundDrawableTintList(textView, colors);
            }
        }

    }
}
