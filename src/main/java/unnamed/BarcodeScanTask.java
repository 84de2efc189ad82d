/*
 * Wraps a NativeBarcodeScanner as a barcode VisionDetector2 and closes that scanner on release.
 */
package unnamed;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeScanTask extends VisionDetector2<Barcode> {
    public final NativeBarcodeScanner scanner;

    public BarcodeScanTask(NativeBarcodeScanner scanner) {
        this.scanner = scanner;
    }

    public final void release() {
        // Taking and dropping the inherited lock waits for any current holder to leave before the
        // scanner is closed.
        synchronized (lock) {
        }
        this.scanner.close();
    }
}
