package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A hint button laid over a screen's frame (the QR scanner's "add to home screen" prompt). */
public final class OverlayPopup extends HintView {
    public OverlayPopup(ViewGroup root, View button) {
        super(root, button);
    }
}
