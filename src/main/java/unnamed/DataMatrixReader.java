package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decodes a Data Matrix symbol in one of two ways. With the PURE_BARCODE hint it samples module
 * centres directly. Otherwise it locates the corners, estimates the grid size and resamples the
 * image.
 */
public final class DataMatrixReader
    implements bq6
{

    public DataMatrixReader()
    {
        decoder = new yv1();
    }

    @Override
    public final g07 a(xk0 image, Map<qv1, ?> hints)
        throws io5, x21, qm3
    {
        yv1 decoder = this.decoder;
        iw1 decoderResult;
        n07[] points;
        // The pure path samples on an axis-aligned grid, so it only works for an unrotated symbol
        // that is the only thing in the image.
        if(hints != null && hints.containsKey(qv1.PURE_BARCODE))
        {
            // Pure barcode: sample the module centres straight from the bit matrix
            dl0 matrix = image.a();
            int[] topLeftOnBit = matrix.e();
            int[] bottomRightOnBit = matrix.c();
            // No set pixel at all means there is no symbol.
            if(topLeftOnBit == null || bottomRightOnBit == null)
                throw io5.d;
            int x = topLeftOnBit[0];
            int y = topLeftOnBit[1];
            int width;
            // The first dark run on the top row, starting at the top-left set pixel, gives one
            // module's width.
            while(true)
            {
                width = matrix.b;
                if(x >= width || !matrix.b(x, y))
                    break;
                x++;
            }
            // A dark run that reaches the right edge has no end, so the module size cannot be
            // measured.
            if(x == width)
                throw io5.d;
            int left = topLeftOnBit[0];
            int moduleSize = x - left;
            if(moduleSize == 0)
                throw io5.d;
            int top = topLeftOnBit[1];
            int bottom = bottomRightOnBit[1];
            // For example, left 10, right 49 and moduleSize 4 give (49 - 10 + 1) / 4 = 10 columns.
            int columns = (bottomRightOnBit[0] - left + 1) / moduleSize;
            int rows = (bottom - top + 1) / moduleSize;
            if(columns <= 0 || rows <= 0)
                throw io5.d;
            // Offsetting by half a module puts every sample on a module centre. With moduleSize 4
            // the first column is sampled at left + 2.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            dl0 bits = new dl0(columns, rows);
            for(int row = 0; row < rows; row++)
            {
                int sampleY = row * moduleSize + startY;
                for(int column = 0; column < columns; column++)
                {
                    if(matrix.b(column * moduleSize + startX, sampleY))
                        bits.f(column, row);
                }
            }
            decoderResult = decoder.a(bits);
            // No corners are located on the pure path, so the result carries an empty point array.
            points = noPoints;
        } else
        {
            dl0 matrix = image.a();
            i12 detector = new i12(matrix);
            n07[] corners = detector.b.b();
            n07 cornerA = corners[0];
            n07 cornerB = corners[1];
            n07 cornerC = corners[2];
            n07 cornerD = corners[3];
            ArrayList transitions = new ArrayList<>(4);
            transitions.add(detector.d(cornerA, cornerB));
            transitions.add(detector.d(cornerA, cornerC));
            transitions.add(detector.d(cornerB, cornerD));
            transitions.add(detector.d(cornerC, cornerD));
            // In Data Matrix the two solid finder sides show the fewest transitions, so after this
            // sort they are the first two sides.
            Collections.sort(transitions, new i12.b());
            i12.a sideOne = (i12.a)transitions.get(0);
            i12.a sideTwo = (i12.a)transitions.get(1);
            // Count how often each corner ends one of the two sides with the fewest transitions
            HashMap pointCount = new HashMap<>();
            i12.a(pointCount, sideOne.a);
            i12.a(pointCount, sideOne.b);
            i12.a(pointCount, sideTwo.a);
            i12.a(pointCount, sideTwo.b);
            n07 maybeTopLeft = null;
            n07 sharedCorner = null;
            n07 maybeBottomRight = null;
            for(Map.Entry entry : (Set<Map.Entry>)pointCount.entrySet())
            {
                n07 point = (n07)entry.getKey();
                // The corner shared by both short sides has count 2. The two corners with count 1
                // are the far ends of those sides.
                if(((Integer)entry.getValue()).intValue() == 2)
                {
                    sharedCorner = point;
                    continue;
                }
                if(maybeTopLeft == null)
                {
                    maybeTopLeft = point;
                    continue;
                }
                maybeBottomRight = point;
            }
            // If the two shortest sides do not form an L through three distinct corners, the image
            // is rejected.
            if(maybeTopLeft == null || sharedCorner == null || maybeBottomRight == null)
                throw io5.d;
            n07[] ordered = {maybeTopLeft, sharedCorner, maybeBottomRight};
            // After this call the array is read by position as bottomRight, bottomLeft, topLeft.
            n07.b(ordered);
            n07 bottomRight = ordered[0];
            n07 bottomLeft = ordered[1];
            n07 topLeft = ordered[2];
            // cornerA becomes the corner not touched by the two shortest sides, the top right
            if(pointCount.containsKey(cornerA))
            {
                if(!pointCount.containsKey(cornerB))
                    cornerA = cornerB;
                else
                if(!pointCount.containsKey(cornerC))
                    cornerA = cornerC;
                else
                    cornerA = cornerD;
            }
            i12.a topSide = detector.d(topLeft, cornerA);
            i12.a rightSide = detector.d(bottomRight, cornerA);
            int topTransitions = topSide.c;
            // An odd transition count is rounded up to even, and 2 is added for the border
            // modules. For example, 13 transitions give 14 + 2 = 16.
            int dimensionTop = ((topTransitions & 1) == 1 ? topTransitions + 1 : topTransitions) + 2;
            int rightTransitions = rightSide.c;
            int dimensionRight = ((rightTransitions & 1) == 1 ? rightTransitions + 1 : rightTransitions) + 2;
            int topTimesFour = dimensionTop * 4;
            int rightTimesSeven = dimensionRight * 7;
            float topLeftY = topLeft.b;
            float topLeftX = topLeft.a;
            float topRightY = cornerA.b;
            float topRightX = cornerA.a;
            float bottomRightY = bottomRight.b;
            float bottomRightX = bottomRight.a;
            dl0 bits;
            // The symbol is treated as square unless one side exceeds 7/4 of the other. Sides 16
            // and 18 are square. Sides 12 and 36 fail 4 * 36 < 7 * 12 and are treated as
            // rectangular.
            if(topTimesFour < rightTimesSeven && dimensionRight * 4 < dimensionTop * 7)
            {
                // Square symbol
                int dimension = Math.min(dimensionRight, dimensionTop);
                // Each candidate pushes the fourth corner one module further out. The top
                // candidate moves along the top edge direction and the right candidate along the
                // right edge direction.
                float bottomLength = f51.k0(n07.a(bottomLeft, bottomRight));
                float dimensionAsFloat = dimension;
                float correctionTop = bottomLength / dimensionAsFloat;
                float topLength = f51.k0(n07.a(topLeft, cornerA));
                n07 candidate1 = new n07((topRightX - topLeftX) / topLength * correctionTop + topRightX, correctionTop * ((topRightY - topLeftY) / topLength) + topRightY);
                float correctionRight = f51.k0(n07.a(bottomLeft, topLeft)) / dimensionAsFloat;
                float rightLength = f51.k0(n07.a(bottomRight, cornerA));
                n07 candidate2 = new n07((topRightX - bottomRightX) / rightLength * correctionRight + topRightX, correctionRight * ((topRightY - bottomRightY) / rightLength) + topRightY);
                // If only one candidate passes detector.b, that one is used. If both pass, the one
                // with the smaller difference between top and right transition counts wins, with
                // ties going to candidate1. If neither passes, cornerA is left unchanged.
                if(!detector.b(candidate1))
                {
                    if(!detector.b(candidate2))
                        candidate2 = null;
                } else
                if(detector.b(candidate2))
                {
                    i12.a topOne = detector.d(topLeft, candidate1);
                    i12.a rightOne = detector.d(bottomRight, candidate1);
                    int differenceOne = Math.abs(topOne.c - rightOne.c);
                    i12.a topTwo = detector.d(topLeft, candidate2);
                    i12.a rightTwo = detector.d(bottomRight, candidate2);
                    if(differenceOne <= Math.abs(topTwo.c - rightTwo.c))
                        candidate2 = candidate1;
                } else
                {
                    candidate2 = candidate1;
                }
                if(candidate2 != null)
                    cornerA = candidate2;
                i12.a finalTop = detector.d(topLeft, cornerA);
                i12.a finalRight = detector.d(bottomRight, cornerA);
                // The larger count plus one is rounded up to even. For example, 15 becomes 16, and
                // 16 becomes 17 and then 18.
                int size = Math.max(finalTop.c, finalRight.c) + 1;
                int evenSize = (size & 1) == 1 ? size + 1 : size;
                bits = i12.c(detector.a, topLeft, bottomLeft, bottomRight, cornerA, evenSize, evenSize);
            } else
            {
                // Rectangular symbol
                float correctionTop = (float)f51.k0(n07.a(bottomLeft, bottomRight)) / dimensionTop;
                float topLength = f51.k0(n07.a(topLeft, cornerA));
                n07 candidate1 = new n07((topRightX - topLeftX) / topLength * correctionTop + topRightX, correctionTop * ((topRightY - topLeftY) / topLength) + topRightY);
                float correctionRight = (float)f51.k0(n07.a(bottomLeft, topLeft)) / dimensionRight;
                float rightLength = f51.k0(n07.a(bottomRight, cornerA));
                n07 candidate2 = new n07((topRightX - bottomRightX) / rightLength * correctionRight + topRightX, correctionRight * ((topRightY - bottomRightY) / rightLength) + topRightY);
                if(!detector.b(candidate1))
                {
                    if(!detector.b(candidate2))
                        candidate1 = null;
                    else
                        candidate1 = candidate2;
                } else
                if(detector.b(candidate2))
                {
                    // When both candidates pass, the one whose transition counts are closer to the
                    // estimated dimensions wins. Ties keep candidate1.
                    int topErrorOne = Math.abs(dimensionTop - detector.d(topLeft, candidate1).c);
                    int errorOne = Math.abs(dimensionRight - detector.d(bottomRight, candidate1).c) + topErrorOne;
                    int topErrorTwo = Math.abs(dimensionTop - detector.d(topLeft, candidate2).c);
                    if(errorOne > Math.abs(dimensionRight - detector.d(bottomRight, candidate2).c) + topErrorTwo)
                        candidate1 = candidate2;
                }
                if(candidate1 != null)
                    cornerA = candidate1;
                i12.a finalTop = detector.d(topLeft, cornerA);
                i12.a finalRight = detector.d(bottomRight, cornerA);
                int topCount = finalTop.c;
                // Columns and rows are each rounded up to even independently.
                int columns = (topCount & 1) == 1 ? topCount + 1 : topCount;
                int rightCount = finalRight.c;
                int rows = (rightCount & 1) == 1 ? rightCount + 1 : rightCount;
                bits = i12.c(detector.a, topLeft, bottomLeft, bottomRight, cornerA, columns, rows);
            }
            // Points are reported in the order topLeft, bottomLeft, bottomRight, then the fourth
            // corner.
            points = new n07[] {
                topLeft, bottomLeft, bottomRight, cornerA
            };
            decoderResult = decoder.a(bits);
        }
        le0 format = le0.DATA_MATRIX;
        byte[] rawBytes = decoderResult.a;
        String text = decoderResult.b;
        g07 result = new g07(text, rawBytes, points, format);
        List byteSegments = decoderResult.c;
        // Optional metadata is attached only when the decoder supplied it.
        if(byteSegments != null)
            result.b(l07.BYTE_SEGMENTS, byteSegments);
        String ecLevel = decoderResult.d;
        if(ecLevel != null)
            result.b(l07.ERROR_CORRECTION_LEVEL, ecLevel);
        return result;
    }

    /**
     * Nothing is held between calls apart from the decoder, so there is nothing to reset.
     */
    @Override
    public final void reset()
    {
    }

    /**
     * A single shared empty array, so pure decodes allocate no point array.
     */
    public static final n07[] noPoints = new n07[0];
    public final yv1 decoder;

}
