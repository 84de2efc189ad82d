package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.opera.android.touch.FlowPairFragment;
import com.opera.android.touch.PairingCodeController;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchService;
import com.opera.api.Callback;

import java.util.concurrent.TimeUnit;

/**
 * Receives a pairing token. Made by SyncManager.requestToken, it turns the backend's token into a
 * SyncManager.Token for the pairing code and hands it on; made by PairingCodeController, it shows
 * the token as a QR code and asks for a new code when the token expires.
 */
public final class TokenCallback implements Callback {
    /** Side of the QR code bitmap in pixels. */
    private static final int QR_SIZE = 512;

    public final SyncManager sync;
    public final Callback callback;
    public final String pairingCode;
    public final PairingCodeController controller;
    public final long startTime;

    public TokenCallback(SyncManager sync, Callback callback, String pairingCode) {
        this.sync = sync;
        this.callback = callback;
        this.pairingCode = pairingCode;
        this.controller = null;
        this.startTime = 0;
    }

    public TokenCallback(PairingCodeController controller, long startTime) {
        this.sync = null;
        this.callback = null;
        this.pairingCode = null;
        this.controller = controller;
        this.startTime = startTime;
    }

    @Override
    public final void onResult2(Object result) {
        if (controller == null) {
            callback.onResult(result == null ? null
                    : new SyncManager.TokenEntry((TouchService.TokenInfo) result, pairingCode));
            return;
        }
        // Only a request still in flight (state 1) takes the token; reset() drops late ones.
        if (controller.state != 1) {
            return;
        }
        controller.pendingCall = null;
        FlowPairFragment fragment = (FlowPairFragment) controller.sheetCallback;
        SyncManager.Token token = (SyncManager.Token) result;
        Bitmap qr = token == null ? null : encode(token.getToken());
        if (qr == null) {
            controller.state = 0;
            fragment.showError(1);
            return;
        }
        controller.state = 2;
        fragment.qrBitmap = qr;
        fragment.pairState = 2;
        fragment.errorText = null;
        fragment.refreshViews();
        // The expiry is the token's lifetime, counted from the request.
        long left = token.getExpiry() - (SystemClock.uptimeMillis() - startTime);
        controller.codeSequence.schedule(controller.scheduler, Math.max(0, left), TimeUnit.MILLISECONDS);
    }

    public static Bitmap encode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
