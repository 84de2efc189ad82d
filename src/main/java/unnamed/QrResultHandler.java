package unnamed;

import android.os.Handler;

import com.opera.android.qr.QrScannerView;

/**
 * Hands a decode result to the scanner's listener. If the listener accepts it, waits for the
 * decoder's worker and asks for the next frame for the worker's handler.
 */
public final class QrResultHandler implements Consumer2 {
    public final QrScannerView scanner;

    public QrResultHandler(QrScannerView scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void accept(Object resultObj) {
        DecodeResult result = (DecodeResult) resultObj;
        QrScannerView.ScanListener listener = this.scanner.scanListener;
        if (listener != null && listener.onQrCodeScanned(result)) {
            ScanSession session = this.scanner.decoder;
            if (session != null) {
                ScanWorker worker = session.worker;
                try {
                    // Blocks the calling thread until the worker's latch opens. An interrupt ends
                    // the wait early.
                    worker.startLatch.await();
                } catch (InterruptedException ignored) {
                }
                Handler outcome = worker.handler;
                session.listener.onResult(outcome);
            }
        }
    }
}
