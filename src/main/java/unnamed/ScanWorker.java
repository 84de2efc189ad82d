package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.browser.operb.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.CountDownLatch;

/**
 * The decoding thread of a ScanSession: its handler takes the preview frames (R.id.decode: arg1
 * width, arg2 height, obj the bytes) and R.id.quit. Only the part of a frame inside the scan frame
 * is decoded; the session gets R.id.decode_succeeded with the DecodeResult, or R.id.decode_failed.
 */
public final class ScanWorker extends Thread {
    public final ScanSession session;
    /** Opens once handler is set. */
    public final CountDownLatch startLatch = new CountDownLatch(1);
    public Handler handler;
    private final MultiFormatReader reader = new MultiFormatReader();

    public ScanWorker(ScanSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), this::handle);
        startLatch.countDown();
        Looper.loop();
    }

    private boolean handle(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            Looper.myLooper().quit();
        }
        return true;
    }

    private void decode(byte[] data, int width, int height) {
        DecodeResult decoded = null;
        Rect frame = session.cameraDriver.getOptimalSize();
        if (frame != null) {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        frame.left, frame.top, frame.width(), frame.height(), false);
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                ResultPoint[] points = result.getResultPoints();
                ColorStop[] stops = new ColorStop[points == null ? 0 : points.length];
                for (int i = 0; i < stops.length; i++) {
                    stops[i] = new ColorStop(points[i].getX(), points[i].getY());
                }
                decoded = new DecodeResult(result.getText(), result.getRawBytes(), stops,
                        CodeFormat.valueOf(result.getBarcodeFormat().name()));
            } catch (ReaderException | IllegalArgumentException e) {
                // no code in this frame (or the scan frame lies outside it)
            } finally {
                reader.reset();
            }
        }
        if (decoded != null) {
            Message.obtain(session, R.id.decode_succeeded, decoded).sendToTarget();
        } else {
            Message.obtain(session, R.id.decode_failed).sendToTarget();
        }
    }
}
