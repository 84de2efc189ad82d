package unnamed;

import android.view.View;

import com.opera.android.qr.QrScannerView;

/**
 * Keeps the shortcut hint below the scan frame as the scanner view is laid out again; a hint that
 * no longer fits is taken away.
 */
public final class ShortcutStateListener implements QrScannerLayoutListener {
    public final QrViewPositioner helper;
    public final OverlayPopup popup;
    public final QrScannerView scanner;
    public final ShortcutTracker tracker;

    public ShortcutStateListener(QrViewPositioner helper, OverlayPopup popup, QrScannerView scanner, ShortcutTracker tracker) {
        this.helper = helper;
        this.popup = popup;
        this.scanner = scanner;
        this.tracker = tracker;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!QrViewPositioner.positionOverlay(popup, scanner) && tracker.currentHint == popup) {
            tracker.dismiss(0, false);
        }
    }
}
