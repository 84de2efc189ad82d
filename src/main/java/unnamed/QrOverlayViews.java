package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A view laid over a screen's container (QrViewPositioner places it below the scan frame). */
public abstract class QrOverlayViews extends ScannerDialog {
    public final ViewGroup container;
    public final View overlay;

    public QrOverlayViews(ViewGroup container, View overlay) {
        this.container = container;
        this.overlay = overlay;
    }
}
