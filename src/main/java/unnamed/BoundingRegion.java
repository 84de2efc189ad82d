package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * The part of the image a PDF417 symbol covers: its four corners (a side's two corners may be
 * missing, then that side is the image's edge) and the box they span.
 */
public final class BoundingRegion {
    public final BitMatrix image;
    public final ResultPoint topLeft;
    public final ResultPoint bottomLeft;
    public final ResultPoint topRight;
    public final ResultPoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundingRegion(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight,
            ResultPoint bottomRight) throws NotFoundException {
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        boolean rightUnspecified = topRight == null || bottomRight == null;
        if (leftUnspecified && rightUnspecified) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (leftUnspecified) {
            topLeft = new ResultPoint(0, topRight.getY());
            bottomLeft = new ResultPoint(0, bottomRight.getY());
        } else if (rightUnspecified) {
            topRight = new ResultPoint(image.getWidth() - 1, topLeft.getY());
            bottomRight = new ResultPoint(image.getWidth() - 1, bottomLeft.getY());
        }
        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
        this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    public BoundingRegion(BoundingRegion region) {
        this.image = region.image;
        this.topLeft = region.topLeft;
        this.bottomLeft = region.bottomLeft;
        this.topRight = region.topRight;
        this.bottomRight = region.bottomRight;
        this.minX = region.minX;
        this.maxX = region.maxX;
        this.minY = region.minY;
        this.maxY = region.maxY;
    }

    /** The box both regions span; a missing region gives the other one. */
    public static BoundingRegion merge(BoundingRegion left, BoundingRegion right) throws NotFoundException {
        if (left == null) {
            return right;
        }
        if (right == null) {
            return left;
        }
        return new BoundingRegion(left.image, left.topLeft, left.bottomLeft, right.topRight, right.bottomRight);
    }

    /**
     * This region grown by the rows missing above (missingStartRows) and below (missingEndRows),
     * on the left or the right side, within the image.
     */
    public BoundingRegion addMissingRows(int missingStartRows, int missingEndRows, boolean isLeft) throws NotFoundException {
        ResultPoint newTopLeft = topLeft;
        ResultPoint newBottomLeft = bottomLeft;
        ResultPoint newTopRight = topRight;
        ResultPoint newBottomRight = bottomRight;

        if (missingStartRows > 0) {
            ResultPoint top = isLeft ? topLeft : topRight;
            int newMinY = (int) top.getY() - missingStartRows;
            if (newMinY < 0) {
                newMinY = 0;
            }
            ResultPoint newTop = new ResultPoint(top.getX(), newMinY);
            if (isLeft) {
                newTopLeft = newTop;
            } else {
                newTopRight = newTop;
            }
        }

        if (missingEndRows > 0) {
            ResultPoint bottom = isLeft ? bottomLeft : bottomRight;
            int newMaxY = (int) bottom.getY() + missingEndRows;
            if (newMaxY >= image.getHeight()) {
                newMaxY = image.getHeight() - 1;
            }
            ResultPoint newBottom = new ResultPoint(bottom.getX(), newMaxY);
            if (isLeft) {
                newBottomLeft = newBottom;
            } else {
                newBottomRight = newBottom;
            }
        }

        return new BoundingRegion(image, newTopLeft, newBottomLeft, newTopRight, newBottomRight);
    }
}
