package unnamed;

import com.opera.android.vpn.VpnEnabledIconHandler;

public final class VpnStatusResultListener implements ResultListener5 {
    public final VpnEnabledIconHandler handler;

    public VpnStatusResultListener(VpnEnabledIconHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Object obj) {
        // Any result that is not an AnimationComposition throws ClassCastException here.
        AnimationComposition composition = (AnimationComposition) obj;

        handler.drawable.setComposition(composition);
        handler.refreshMode();
        // With no composition, nothing is played. State ordinal 2 plays the pulse and 1 plays
        // idle. Ordinals 0 and 3 clear currentAnim, and any other ordinal leaves it unchanged.
        if (handler.drawable.composition != null) {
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
