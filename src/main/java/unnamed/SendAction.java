package unnamed;

import android.graphics.Bitmap;

import com.opera.android.touch.FlowPairFragment;

/**
 * An outgoing pairing message that waits until its screen is ready (FlowPairFragment.runOrQueue).
 * Kind 1 is the QR pairing screen's: the message is shown as the screen's QR code, as the pairing
 * token is (TokenCallback); the peer's answer comes back through the pairing channel to the
 * handler kept here.
 */
public final class SendAction implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;
    public final ResponseHandler callback;

    public SendAction(int kind, Object target, String message, ResponseHandler callback) {
        this.kind = kind;
        this.target = target;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            FlowPairFragment fragment = (FlowPairFragment) target;
            Bitmap qr = message == null ? null : TokenCallback.encode(message);
            if (qr == null) {
                fragment.showError(1);
                return;
            }
            fragment.qrBitmap = qr;
            fragment.pairState = 2;
            fragment.errorText = null;
            fragment.refreshViews();
        }
    }
}
