/*
 * Static helpers for adding points, clamping and modulo, plus one step of key-path matching that
 * records a source when its name matches the query at a given depth.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

public final class GeometryUtils {
    public static final PointF ORIGIN = new PointF();

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static float clamp(float val, float min, float max) {
        // Example: clamp(5, 0, 3) is 3 and clamp(-1, 0, 3) is 0.
        return Math.max(min, Math.min(max, val));
    }

    public static int floorMod(float x, float y) {
        // Both arguments are truncated toward zero first, so floorMod(-3.7f, 2f) is floorMod(-3,
        // 2) = 1; a y between -1 and 1 truncates to 0 and throws ArithmeticException.
        return Math.floorMod((int) x, (int) y);
    }

    public static void collectMatches(
            KeyPath query, int depth, ArrayList<KeyPath> result, KeyPath currentPath,
            ExtendedSource source) {
        if (query.matches(depth, source.getName())) {
            String name = source.getName();
            KeyPath withName = new KeyPath(currentPath);
            withName.keys.add(name);
            KeyPath resolved = new KeyPath(withName);
            resolved.resolvedElement = source;
            result.add(resolved);
        }
    }
}
