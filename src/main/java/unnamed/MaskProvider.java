package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseArray;

/**
 * Hands out the shapes icons are cut to, one per size and shape, made once: 0 a circle, 1 a square
 * with rounded corners, any other a square. The app offers it as the system service
 * "com.opera.android.graphics.MASK_PROVIDER_SERVICE".
 */
public final class MaskProvider {
    public static final String SERVICE_NAME = "com.opera.android.graphics.MASK_PROVIDER_SERVICE";

    private final SparseArray<MaskBitmap> masks = new SparseArray<>();

    public synchronized MaskBitmap getMask(int size, int shape) {
        int key = size * 4 + Math.min(shape, 2);
        MaskBitmap mask = masks.get(key);
        if (mask == null) {
            Path path = new Path();
            RectF bounds = new RectF(0, 0, size, size);
            switch (shape) {
                case 0:
                    path.addOval(bounds, Path.Direction.CW);
                    break;
                case 1:
                    path.addRoundRect(bounds, size / 5f, size / 5f, Path.Direction.CW);
                    break;
                default:
                    path.addRect(bounds, Path.Direction.CW);
                    break;
            }
            mask = new MaskBitmap(size, path);
            masks.put(key, mask);
        }
        return mask;
    }
}
