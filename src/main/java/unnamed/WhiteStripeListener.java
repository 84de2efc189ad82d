package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Fills the notification icon's white stripe with the owner's surface color.
 */
public final class WhiteStripeListener extends LottieValueCallback<Integer> {

    public final NotificationIconView owner;

    public WhiteStripeListener(final NotificationIconView iconView) {
        owner = iconView;
    }

    @Override
    public final Integer getValue(final LottieFrameInfo<Integer> frameInfo) {
        return owner.surfaceColor;
    }
}
