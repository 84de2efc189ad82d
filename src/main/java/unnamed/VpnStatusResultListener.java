/*
 * Applies a loaded animation composition to the VPN icon handler, refreshes its mode, then picks
 * an animation from its state.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.opera.android.vpn.VpnEnabledIconHandler;

public final class VpnStatusResultListener implements LottieListener<LottieComposition> {
    public final VpnEnabledIconHandler handler;

    public VpnStatusResultListener(VpnEnabledIconHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(LottieComposition composition) {

        handler.drawable.setComposition(composition);
        handler.refreshMode();
        if (handler.drawable.getComposition() != null) {
            // By state ordinal, 2 plays the pulse animation and 1 the idle one. Ordinals 0 and 3
            // clear currentAnim, and any other ordinal leaves it. None of this runs if the
            // composition was not kept.
            switch (ConcatUtil.ordinalOf(handler.state)) {
                case 3: {
                    break;
                }
                case 0: {
                    break;
                }
                case 2: {
                    handler.playAnimation(VpnEnabledIconHandler.ANIM_PULSE);
                    return;
                }
                case 1: {
                    handler.playAnimation(VpnEnabledIconHandler.ANIM_IDLE);
                    return;
                }
                default: {
                    return;
                }
            }
            handler.currentAnim = null;
        }
    }
}
