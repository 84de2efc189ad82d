package unnamed;

import com.opera.android.mainmenu.ToggleAnimationView;
import com.opera.android.widget.LottieAnimationView;

/**
 * A main menu toggle's switch animation and whether it shows on. The animation rests on frame 25
 * when on and 51 when off: ON_RANGE plays 0 to 25, OFF_RANGE 26 to 51.
 */
public final class ToggleSwitchAnimation {
    public static final LottieAnimationView.FrameRange ON_RANGE = new LottieAnimationView.FrameRange(0, 25, 0);
    public static final LottieAnimationView.FrameRange OFF_RANGE = new LottieAnimationView.FrameRange(26, 51, 26);

    public final ToggleAnimationView animationView;
    public boolean checked;

    public ToggleSwitchAnimation(ToggleAnimationView animationView, int animationRes) {
        this.animationView = animationView;
        animationView.setAnimation(animationRes);
    }
}
