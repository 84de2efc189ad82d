/*
 * Finds four corner points of a dark shape in a binary image. It grows a rectangle outward from a
 * starting box until every side is fully light, then searches diagonally inward from each corner
 * of that rectangle for the first dark pixel. The constructor fixes the starting box,
 * hasDarkModuleInRange tests one row or column segment, and findDarkModuleAlongLine samples a
 * diagonal. findCorners ties these together and throws NotFoundException when the box outgrows the
 * image or a corner has no dark pixel; the constructor throws it when the box can't be placed.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class FinderPatternLocator {
    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * Bounds of the starting box in pixels. findCorners grows copies of them, so these stay fixed
     * and every call starts from the same box.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public FinderPatternLocator(BitMatrix image, int size, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // Integer halving: size 10 around center (50, 40) gives left 45, right 55, top 35 and
        // bottom 45, so an even size yields a box size + 1 pixels wide.
        this.left = centerX - (size / 2);
        this.right = centerX + (size / 2);
        this.top = centerY - (size / 2);
        this.bottom = centerY + (size / 2);
        // The box must lie fully inside the image, far edges included, or the search can't start.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public FinderPatternLocator(BitMatrix image) throws NotFoundException {
        // The default start is a box of size 10 centered on the image.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Tests the inclusive segment from..to along row fixedCoordinate when horizontal (x varies),
     * or along column fixedCoordinate otherwise (y varies), and returns at the first dark pixel.
     */
    public final boolean hasDarkModuleInRange(int from, int to, int fixedCoordinate, boolean horizontal) {
        if (horizontal) {
            for (int i = from; i <= to; i++) {
                if (this.image.get(i, fixedCoordinate)) {
                    return true;
                }
            }
            return false;
        } else {
            for (int i = from; i <= to; i++) {
                if (this.image.get(fixedCoordinate, i)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final ColorStop[] findCorners() throws NotFoundException {
        int l = this.left;
        int r = this.right;
        int t = this.top;
        int b = this.bottom;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnAnyBorder = false;
        boolean foundOnTop = false;
        // Each found flag records that a dark pixel has been met on that side at least once. Until
        // then the side keeps moving outward even across light lines; afterwards it stops at the
        // first fully light line. progress tells whether any side moved in the current pass.
        boolean progress = true;
        int width;
        boolean sizeExceeded;
        // grow the rectangle until every border is white
        outer:
        while (true) {
            width = this.width;
            if (!progress) {
                sizeExceeded = false;
                break;
            }
            progress = false;
            boolean rightNotWhite = true;
            // Right side: column r is tested over the current top..bottom span.
            while ((rightNotWhite || !foundOnRight) && r < width) {
                rightNotWhite = hasDarkModuleInRange(t, b, r, false);
                if (rightNotWhite) {
                    r++;
                    foundOnRight = true;
                    progress = true;
                    continue;
                }
                if (!foundOnRight) {
                    r++;
                }
            }
            // Sides are handled in the order right, bottom, left, top; a side that runs off the
            // image exits with sizeExceeded = true.
            if (r < width) {
                boolean bottomNotWhite = true;
                while (true) {
                    int height = this.height;
                    if (!bottomNotWhite && foundOnBottom || b >= height) {
                        if (b >= height) {
                            break;
                        }
                        boolean leftNotWhite = true;
                        while ((leftNotWhite || !foundOnLeft) && l >= 0) {
                            leftNotWhite = hasDarkModuleInRange(t, b, l, false);
                            if (leftNotWhite) {
                                l--;
                                foundOnLeft = true;
                                progress = true;
                                continue;
                            }
                            if (!foundOnLeft) {
                                l--;
                            }
                        }
                        if (l < 0) {
                            break;
                        }
                        boolean topNotWhite = true;
                        while ((topNotWhite || !foundOnTop) && t >= 0) {
                            topNotWhite = hasDarkModuleInRange(l, r, t, true);
                            if (topNotWhite) {
                                t--;
                                progress = true;
                                foundOnTop = true;
                                continue;
                            }
                            if (!foundOnTop) {
                                t--;
                            }
                        }
                        if (t < 0) {
                            break;
                        }
                        // A pass that moved a side sets foundOnAnyBorder and starts another pass;
                        // a pass with no movement ends the loop with sizeExceeded false.
                        if (progress) {
                            foundOnAnyBorder = true;
                        }
                        continue outer;
                    }
                    bottomNotWhite = hasDarkModuleInRange(l, r, b, true);
                    if (bottomNotWhite) {
                        b++;
                        foundOnBottom = true;
                        progress = true;
                        continue;
                    }
                    if (!foundOnBottom) {
                        b++;
                    }
                }
            }
            sizeExceeded = true;
            break;
        }
        // Fails when the box reached the image edge, or when no completed pass ever moved a side.
        if (sizeExceeded || !foundOnAnyBorder) {
            throw NotFoundException.getNotFoundInstance();
        }
        // maxSize = r - l caps the diagonal offset d tried at each corner; for example l 20 and r
        // 60 allow d from 1 to 39.
        int maxSize = r - l;

        // Get a black point not too far away from each of the center points
        // in each of the quadrants
        int d = 1;
        ColorStop bl = null;
        // Each corner search crosses the corner at offset d, from the point d along one side to
        // the point d along the other, and widens d by one until a dark pixel turns up; at the
        // bottom-left, d 2 runs from (l, b - 2) to (l + 2, b).
        while ((bl == null) && (d < maxSize)) {
            // Bottom left
            bl = findDarkModuleAlongLine(l, b - d, l + d, b);
            d++;
        }
        if (bl == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        d = 1;
        ColorStop tl = null;
        while ((tl == null) && (d < maxSize)) {
            // Top left
            tl = findDarkModuleAlongLine(l, t + d, l + d, t);
            d++;
        }
        if (tl == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        d = 1;
        ColorStop tr = null;
        while ((tr == null) && (d < maxSize)) {
            // Top right
            tr = findDarkModuleAlongLine(r, t + d, r - d, t);
            d++;
        }
        if (tr == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        d = 1;
        ColorStop br = null;
        while ((br == null) && (d < maxSize)) {
            // Bottom right
            br = findDarkModuleAlongLine(r, b - d, r - d, b);
            d++;
        }
        if (br == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float brX = br.x;
        float blX = bl.x;
        float trX = tr.x;
        float tlX = tl.x;

        float brY = br.y;
        float blY = bl.y;
        float trY = tr.y;
        float tlY = tl.y;
        // The result is ordered top-left, bottom-left, top-right, bottom-right, with each point
        // nudged one pixel per axis. The nudge directions depend on whether the bottom-right x
        // lies left of half the image width: width 100 and br.x 40 choose the first set, moving tl
        // from (30, 20) to (29, 21).
        if (brX < width / 2.0f) {
            return new ColorStop[] {
                    new ColorStop(tlX - 1, tlY + 1),
                    new ColorStop(blX + 1, blY + 1),
                    new ColorStop(trX - 1, trY - 1),
                    new ColorStop(brX + 1, brY - 1),
            };
        } else {
            return new ColorStop[] {
                    new ColorStop(tlX + 1, tlY + 1),
                    new ColorStop(blX + 1, blY - 1),
                    new ColorStop(trX - 1, trY + 1),
                    new ColorStop(brX - 1, brY - 1),
            };
        }
    }

    /**
     * Samples round(length) points from (x0, y0) toward (x1, y1), each step being the segment
     * divided by that count, so the start is tested first and the end is never reached. For
     * example (10, 7) to (13, 10) has length about 4.24, giving four samples spaced 0.75 on each
     * axis. A length that rounds to 0 tests nothing and returns null.
     */
    public final ColorStop findDarkModuleAlongLine(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        int length = ObjectUtils.roundToInt((float) Math.sqrt(dy * dy + dx * dx));
        float steps = length;
        float stepX = (x1 - x0) / steps;
        float stepY = (y1 - y0) / steps;

        for (int i = 0; i < length; i++) {
            float position = i;
            int x = ObjectUtils.roundToInt(position * stepX + x0);
            int y = ObjectUtils.roundToInt(position * stepY + y0);
            if (this.image.get(x, y)) {
                return new ColorStop(x, y);
            }
        }

        return null;
    }
}
