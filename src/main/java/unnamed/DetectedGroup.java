package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.internal.vision.zzac;

/** The barcodes detected in one group, in ascending key order (VisionDetector joins their texts). */
public final class DetectedGroup {
    public final zzac[] elements;
    /** The group's box, computed by VisionDetector from the corners on first use. */
    public Rect boundingBox;
    /** The group's corner points; none until set (the served barcode class exposes no geometry). */
    public Point[] corners = new Point[0];

    public DetectedGroup(SparseArray<zzac> group) {
        this.elements = new zzac[group.size()];
        for (int i = 0; i < group.size(); i++) {
            elements[i] = group.valueAt(i);
        }
    }

    public final Point[] getCorners() {
        return corners;
    }
}
