/*
 * Detaches a layout change listener from the QR scanner view when its dialog is dismissed,
 * whatever the dismiss reason, so the listener gets no further layout callbacks after that.
 */
package unnamed;

import android.view.View;

import com.opera.android.qr.QrScannerView;

public final class QrScannerDismissListener implements ScannerDialog.OnDismissListener {

    public final QrScannerView scanner;
    public final View.OnLayoutChangeListener layoutListener;

    public QrScannerDismissListener(QrScannerView scanner, QrScannerLayoutListener layoutListener) {
        this.scanner = scanner;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss(ScannerDialog dialog, int reason) {
        scanner.removeOnLayoutChangeListener(this.layoutListener);
    }
}
