/*
 * Drives the VPN toggle's Lottie animation by playing frame ranges chosen from the int state. The
 * constructor loads the animation resource and registers a ToggleLoadCallback. updateState does
 * nothing until the view has a composition, so a call made before loading plays nothing.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.mainmenu.ToggleAnimationView;
import com.opera.android.widget.LottieAnimationView;

public final class VpnToggleAnimator {
    public static final LottieAnimationView.FrameRange offRange = new LottieAnimationView.FrameRange(0, 115, 0);
    public static final LottieAnimationView.FrameRange onRange = new LottieAnimationView.FrameRange(71, 115, -1);
    public static final LottieAnimationView.FrameRange connectingRange = new LottieAnimationView.FrameRange(116, 140, 0);
    public static final LottieAnimationView.FrameRange fullRange = new LottieAnimationView.FrameRange(140, 140, 0);
    public static final LottieAnimationView.FrameRange reverseRange = new LottieAnimationView.FrameRange(141, 166, 0);
    public static final LottieAnimationView.FrameRange idleRange = new LottieAnimationView.FrameRange(166, 166, 0);
    public LottieAnimationView.FrameRange currentRange;
    /**
     * Stored as an int and turned into an ordinal by IntEnums when read.
     */
    public int state = 1;
    public final ToggleAnimationView toggleView;

    public VpnToggleAnimator(ToggleAnimationView toggleAnimationView) {
        this.toggleView = toggleAnimationView;
        toggleAnimationView.setAnimation(R.raw.main_menu_toggle_vpn);
        toggleAnimationView.addLottieOnCompositionLoadedListener(new ToggleLoadCallback(this, 1));
    }

    public final void updateState() {
        if (this.toggleView.getComposition() == null) {
            return;
        }
        // Ordinals 0 and 3 play idleRange, 1 plays fullRange, 2 plays onRange, and any other
        // ordinal leaves the current animation alone.
        int ordinal = IntEnums.ordinal(this.state);
        if (ordinal != 0) {
            if (ordinal == 1) {
                playRange(fullRange);
                return;
            } else if (ordinal == 2) {
                playRange(onRange);
                return;
            } else if (ordinal != 3) {
                return;
            }
        }
        playRange(idleRange);
    }

    public final void playRange(LottieAnimationView.FrameRange frameRange) {
        // currentRange records the last requested range before playback starts, and each run gets
        // a new RangeEndAction.
        this.currentRange = frameRange;
        RangeEndAction endAction = new RangeEndAction(this, 1);
        this.toggleView.playRange(frameRange, endAction);
    }
}
