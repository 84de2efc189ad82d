/*
 * Supplies Lottie with an Integer property value, returning the owner's blockedIconColor as read
 * at each query.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class ModelHolder extends LottieValueCallback<Integer> {

    public final NotificationIconView owner;

    public ModelHolder(final NotificationIconView iconView) {
        owner = iconView;
    }

    @Override
    public final Integer getValue(final LottieFrameInfo<Integer> result) {
        return owner.blockedIconColor;
    }
}
