/*
 * Tooltip view whose icon is a Lottie animation that is recolored at runtime. Two theme colors are
 * resolved when the view is built, each from a theme attribute with a light-theme color as
 * fallback. The constructor registers color callbacks on three named layers of the animation.
 * Playback does not start at construction but when the tooltip reports that it is displayed.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.vellatec.R;
import com.opera.android.ui.TooltipView;
import com.opera.android.widget.LottieAnimationView;

public final class NotificationIconView extends TooltipView {
    /**
     * Field initializers run after the superclass constructor and before the constructor body
     * below, so the view lookup and the theme lookups happen before the callbacks are added.
     */
    public final LottieAnimationView iconView = (LottieAnimationView) findViewById(R.id.icon);
    public int blockedIconColor = ThemeAttributes2.resolveColor(getContext(), com.browser.operb.R.attr.notificationBlockedIconColor, com.browser.operb.R.color.notification_blocked_icon_light);
    public int surfaceColor = ThemeAttributes2.resolveColor(getContext(), com.browser.operb.R.attr.surfaceColor8dp, com.browser.operb.R.color.surface08_light);

    @Override
    public final void onDisplayed() {
        this.iconView.playAnimation();
    }

    public NotificationIconView(Context context) {
        super(context);
        WhiteStripeListener whiteStripeListener = new WhiteStripeListener(this);
        ModelHolder bellListener = new ModelHolder(this);
        // The black stripe and the bell share one ModelHolder callback, so both layers get
        // whatever color it supplies, while the white stripe has its own WhiteStripeListener.
        this.iconView.addValueCallback(new KeyPath("Black stripe", "Rectangle 1", "BlackStripeFill"), LottieProperty.COLOR, bellListener);
        this.iconView.addValueCallback(new KeyPath("Bell", "Group 1", "BellFill"), LottieProperty.COLOR, bellListener);
        this.iconView.addValueCallback(new KeyPath("White stripe", "Rectangle 1", "WhiteStripeFill"), LottieProperty.COLOR, whiteStripeListener);
    }
}
