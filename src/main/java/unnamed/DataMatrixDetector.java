package unnamed;

import java.util.Comparator;
import java.util.Map;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * The corner work of DataMatrixReader's located (not pure) path: the image, the white-rectangle
 * detector that finds the symbol's four rough corners, the count of black/white transitions along
 * the line between two points, and the resampling of the symbol onto its module grid.
 * Members go by the names the reader calls them by: image, rectangleDetector, isValid(point)
 * whether a point lies in the image, transitionsBetween(from, to) the transitions between two points.
 */
public final class DataMatrixDetector {
    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    public DataMatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    /** Whether the point lies inside the image (y strictly below the top row). */
    public boolean isValid(ResultPoint point) {
        return point.getX() >= 0.0f && point.getX() < image.getWidth() && point.getY() > 0.0f && point.getY() < image.getHeight();
    }

    /** Counts one more side ending at this corner. */
    public static void increment(Map<ResultPoint, Integer> table, ResultPoint key) {
        Integer value = table.get(key);
        table.put(key, value == null ? 1 : value + 1);
    }

    /**
     * Samples the symbol between its four corners onto a grid of columns x rows modules, each
     * sample at a module centre.
     */
    public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topRight, int columns, int rows) throws NotFoundException {
        return GridSampler.getInstance().sampleGrid(image, columns, rows,
                0.5f, 0.5f, columns - 0.5f, 0.5f, columns - 0.5f, rows - 0.5f, 0.5f, rows - 0.5f,
                topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(),
                bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
    }

    /**
     * Walks the line from one point to the other (Bresenham, along its longer axis) and counts the
     * changes between black and white.
     */
    public a transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xStep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return new a(from, to, transitions);
    }

    /** A side between two points (from, to) and its count of transitions (transitions). */
    public static final class a {
        public final ResultPoint from;
        public final ResultPoint to;
        public final int transitions;

        public a(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @Override
        public String toString() {
            return from + "/" + to + '/' + transitions;
        }
    }

    /** Orders sides by their count of transitions, fewest first. */
    public static final class b implements Comparator<a> {
        @Override
        public int compare(a first, a second) {
            return first.transitions - second.transitions;
        }
    }
}
