package unnamed;

import android.graphics.Bitmap;

import org.chromium.base.Callback;

/**
 * Kind 0: the native capture's result for a BitmapCapture (the target): the bitmap is kept and the
 * capture moves to state 3 (done); its failure runnable sets state 2 (DispatchRunnable5 kind 11).
 */
public final class CaptureResultCallback implements Callback<Object> {
    public final Object target;
    public final int kind;

    public CaptureResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                BitmapCapture capture = (BitmapCapture) target;
                capture.bitmap = (Bitmap) result;
                capture.setState(3);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
