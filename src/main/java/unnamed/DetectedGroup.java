package unnamed;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.zzah;

/** The barcodes detected in one group, in ascending key order (VisionDetector joins their texts). */
public final class DetectedGroup {
    public final zzah[] elements;

    public DetectedGroup(SparseArray<zzah> group) {
        this.elements = new zzah[group.size()];
        for (int i = 0; i < group.size(); i++) {
            elements[i] = group.valueAt(i);
        }
    }
}
