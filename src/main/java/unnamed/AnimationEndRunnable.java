package unnamed;

import android.view.View;

/**
 * Runs when an animation ends, by kind. Kind 9: TabSwitchGestureHandler's tab view has faded
 * out; it is hidden and its alpha restored, ready for the next switch.
 */
public final class AnimationEndRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AnimationEndRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                TabSwitchGestureHandler gesture = (TabSwitchGestureHandler) this.target;
                gesture.tabView.setVisibility(View.INVISIBLE);
                gesture.tabView.setAlpha(1.0f);
                return;
            }
            default:
                // No other kind is made.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
