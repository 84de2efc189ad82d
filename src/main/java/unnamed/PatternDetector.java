/*
 * Geometry helpers over a ZXing BitMatrix. One counts black and white changes along a straight
 * line between two points, and a comparator orders those results by count. Others tally points in
 * a map, test whether a point lies in the image and sample a perspective-corrected grid from four
 * corner points. The constructor also builds a FinderPatternLocator over the same matrix.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.NotFoundException;

public final class PatternDetector {
    public final BitMatrix matrix;
    public final FinderPatternLocator detector;

    public static final class TransitionComparator implements Comparator, Serializable {

        @Override
        public int compare(Object o1, Object o2) {
            // Sorts by transition count in ascending order. Counts are never negative, so the
            // subtraction cannot overflow.
            return ((Transition) o1).transitionCount - ((Transition) o2).transitionCount;
        }
    }

    public static final class Transition {
        public final ColorStop from;
        public final ColorStop to;

        public final int transitionCount;

        public Transition(ColorStop from, ColorStop to, int transitionCount) {
            this.from = from;
            this.to = to;
            this.transitionCount = transitionCount;
        }


        @Override
        public String toString() {
            return from + "/" + to + '/' + transitionCount;
        }
    }

    public PatternDetector(BitMatrix image) throws NotFoundException {
        this.matrix = image;
        this.detector = new FinderPatternLocator(image);
    }

    public static void incrementCount(HashMap dictionary, ColorStop key) {
        Object value = dictionary.get(key);
        // A key seen for the first time gets 1; otherwise the stored Integer is unboxed and
        // increased by one.
        int count = value == null ? 1 : 1 + (int) value;
        dictionary.put(key, count);
    }

    public static BitMatrix warpAndSample(BitMatrix image, ColorStop initiator, ColorStop pivotTopRight, ColorStop pivotBottomRight, ColorStop terminator, int width, int height) throws NotFoundException {
        // Cells are sampled at their centres, from 0.5 to width-0.5; for width 10 that is 0.5 to
        // 9.5. The grid's top-left, top-right, bottom-right and bottom-left corners map to
        // initiator, terminator, pivotBottomRight and pivotTopRight in that order.
        float dimensionMinusOne = (width - 0.5f);
        float dimensionMinusOne2 = (height - 0.5f);
        PerspectiveTransform transform =
                PerspectiveTransform.quadrilateralToQuadrilateral(
                        0.5F,
                        0.5F,

                        dimensionMinusOne,
                        0.5F,
                        dimensionMinusOne,
                        dimensionMinusOne2,
                        0.5F,
                        dimensionMinusOne2,

                        initiator.x,
                        initiator.y,

                        terminator.x,
                        terminator.y,
                        pivotBottomRight.x,
                        pivotBottomRight.y,
                        pivotTopRight.x,
                        pivotTopRight.y);

        return GridSampler.getInstance().sampleGrid(image, width, height, transform);
    }

    public boolean isInside(ColorStop point) {
        float x = point.x;
        float y = point.y;
        // x may be 0 but y must be greater than 0, so a point on row 0 counts as outside.
        return x >= 0
                && x < matrix.getWidth()
                && y > 0
                && y < matrix.getHeight();
    }

    /**
     * Counts the black/white transitions along the line between two points.
     */
    public Transition calculateTransitions(
            ColorStop startPoint,
            ColorStop stopPoint) {
        // Bresenham's line algorithm
        int x1 = (int) startPoint.x;
        int y1 = (int) startPoint.y;
        int x2 = (int) stopPoint.x;
        int y2 = (int) stopPoint.y;
        // For a steep line the axes are swapped, so the loop always steps along the longer axis
        // one pixel at a time and never leaves gaps.
        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);
        if (steep) {
            int temp = x1;
            x1 = y1;
            y1 = temp;
            temp = x2;
            x2 = y2;
            y2 = temp;
        }

        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        // Starting at -dx/2 rounds the minor axis to the nearest pixel. Each step adds dy, and
        // once the sum is positive the minor coordinate moves by one and dx is subtracted.
        int error = -dx / 2;
        int ystep = y1 < y2 ? 1 : -1;
        int xstep = x1 < x2 ? 1 : -1;
        int transitions = 0;
        boolean inBlack = matrix.get(steep ? y1 : x1, steep ? x1 : y1);
        // The loop ends before xt reaches x2, so the end pixel is never read. A line from x=0 to
        // x=4 reads x=0..3.
        for (int xt = x1, yt = y1; xt != x2; xt += xstep) {
            boolean isBlack = matrix.get(steep ? yt : xt, steep ? xt : yt);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early if the minor coordinate has already reached y2 and would move past
                // it.
                if (yt == y2) {
                    break;
                }
                yt += ystep;
                error -= dx;
            }
        }
        return new Transition(startPoint, stopPoint, transitions);
    }
}
