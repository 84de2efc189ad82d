package unnamed;

import org.chromium.base.Callback;

/** Is told a bitmap capture's state codes (BitmapCapture's result callback). */
public interface CaptureStatusCallback extends Callback<Integer> {
}
