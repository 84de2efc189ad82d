/*
 * Places an overlay view beneath the QR scanner's scan frame. positionOverlay takes half of the
 * container height left below the frame's bottom edge and uses it as the overlay's bottom margin.
 * The stored context and event sink are not used by it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.qr.QrScannerView;

public final class QrViewPositioner {

    public final Context context;
    public final BrowserEventSink settings;

    public QrViewPositioner(Context context, BrowserEventSink eventSink) {
        this.context = context;
        this.settings = eventSink;
    }

    public static boolean positionOverlay(QrOverlayViews result, QrScannerView view) {
        View frame = result.overlay;
        Rect margins = QrScannerView.scanFrameRect;
        if (!frame.isLaidOut()) {
            // A measure spec of 0 is UNSPECIFIED, so the overlay reports its natural height.
            frame.measure(0, 0);  // probe existing size
        }
        // A container of 1000, frame bottom 600 and overlay 200 give (1000 - 600 - 200) / 2 = 100.
        int space = (result.container.getMeasuredHeight()
                - margins.bottom - frame.getMeasuredHeight()) / 2;
        if (space < 0) {
            return false;  // view doesn't fit below the scan frame
        }
        // Params without margins are left alone, yet the method still returns true.
        if (result.overlay.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                    result.overlay.getLayoutParams();
            params.bottomMargin = space;
            result.overlay.setLayoutParams(params);
        }
        return true;
    }
}
