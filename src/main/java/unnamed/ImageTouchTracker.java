package unnamed;

import android.graphics.PointF;

import com.opera.hype.image.editor.EditImage;

public final class ImageTouchTracker {

    public interface Listener {
        void onStart();
        void onMove(float currentX, float currentY, float dx, float dy);
        void onEnd();
    }

    public final Listener listener;
    public final PointF startPoint;
    public int pointerId;

    public ImageTouchTracker(EditImage.TouchHandler listener) {
        this.listener = listener;
        this.startPoint = new PointF();
        // -1 means no pointer is tracked. Real pointer ids are never negative.
        this.pointerId = -1;
    }
}
