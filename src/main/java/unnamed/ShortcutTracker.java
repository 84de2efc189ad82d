package unnamed;

import android.animation.Animator;

/** The one hint shown at a time on a screen (the QR scanner's shortcut prompt). */
public final class ShortcutTracker {
    public HintView currentHint;

    /**
     * Takes the current hint away for the reason (ScannerDialog's): faded out when animate, else at
     * once. Nothing happens without a hint, or once it is gone.
     */
    public final void dismiss(int reason, boolean animate) {
        HintView hint = currentHint;
        if (hint == null || hint.state == 3) {
            return;
        }
        hint.dismissReason = reason;
        Animator showAnimator = hint.showAnimator;
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (animate) {
            if (hint.state != 2) {
                hint.startHide();
            }
            return;
        }
        Animator hideAnimator = hint.hideAnimator;
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        hint.finishHide();
    }
}
