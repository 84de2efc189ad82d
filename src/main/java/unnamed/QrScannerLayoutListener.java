package unnamed;

import android.view.View;

/** Follows the QR scanner view's layout (to keep a hint placed below its scan frame). */
public interface QrScannerLayoutListener extends View.OnLayoutChangeListener {
}
