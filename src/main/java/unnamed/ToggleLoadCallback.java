package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Told when a toggle's animation has loaded, picked by kind. Kind 1 (VpnToggleAnimator): the
 * toggle now shows the pose of its current state (calls before the load were dropped).
 */
public final class ToggleLoadCallback implements LottieOnCompositionLoadedListener {
    public final Object target;
    public final int kind;

    public ToggleLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        switch (kind) {
            case 1:
                ((VpnToggleAnimator) target).updateState();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
