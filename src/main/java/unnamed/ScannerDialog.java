package unnamed;

import org.chromium.base.ObserverList;

/**
 * A popup over a screen that tells its listeners when it goes away and why (reason 0: the screen
 * took it away, as the QR scanner does when it stops; 1: the user acted on it).
 */
public abstract class ScannerDialog {
    public final ObserverList<OnDismissListener> stateListeners = new ObserverList<>();

    /** Told once the popup is gone. */
    public interface OnDismissListener {
        void onDismiss(ScannerDialog dialog, int reason);
    }

    /** Tells every listener that the popup is gone, for the reason. */
    public final void notifyDismissed(int reason) {
        for (OnDismissListener listener : stateListeners) {
            listener.onDismiss(this, reason);
        }
    }
}
