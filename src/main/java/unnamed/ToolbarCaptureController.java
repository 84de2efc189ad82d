package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * The capture of the top toolbar view for the compositor's top controls layer: the view, the
 * height of the captured area and the part of it that changed since the last capture.
 */
public final class ToolbarCaptureController {
    public final View view;
    public final int height;
    public final Rect dirtyRect = new Rect();

    public ToolbarCaptureController(View view, int height) {
        this.view = view;
        this.height = height;
    }
}
