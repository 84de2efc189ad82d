/*
 * Decodes a Data Matrix symbol from a binarized image into a ZXing Result. With the PURE_BARCODE
 * hint it samples the modules straight from the black bit matrix. Otherwise a DataMatrixDetector
 * finds four corners, works out which one is the open top-right corner, estimates the grid from
 * black/white transition counts, and samples a square or a rectangular grid. Either way the
 * sampled BitMatrix goes to the shared Decoder, and the Result is built from the decoded text, the
 * raw bytes, the corner points and optional metadata.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.datamatrix.decoder.Decoder;

public final class DataMatrixReader
    implements Reader
{

    public DataMatrixReader()
    {
        decoder = new Decoder();
    }

    @Override
    public final Result decode(BinaryBitmap image)
        throws NotFoundException, ChecksumException, FormatException
    {
        // With no hints, the detector path below is always taken.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
        throws NotFoundException, ChecksumException, FormatException
    {
        Decoder decoder = this.decoder;
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters; the value mapped to it is never read.
        if(hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE))
        {
            // Pure barcode: sample the module centres straight from the bit matrix
            BitMatrix matrix = image.getBlackMatrix();
            int[] topLeftOnBit = matrix.getTopLeftOnBit();
            int[] bottomRightOnBit = matrix.getBottomRightOnBit();
            // A null corner array means the matrix has no black pixel, and that is reported as not
            // found.
            if(topLeftOnBit == null || bottomRightOnBit == null)
                throw NotFoundException.getNotFoundInstance();
            int x = topLeftOnBit[0];
            int y = topLeftOnBit[1];
            int width;
            // Walks right along the top row of black pixels from the top-left one, and the length
            // of that run is taken as one module's width. Example: black from x=10 through x=13
            // stops the walk at x=14, which gives moduleSize 4.
            while(true)
            {
                width = matrix.getWidth();
                if(x >= width || !matrix.get(x, y))
                    break;
                x++;
            }
            // A run that reaches the right edge leaves no way to measure a module, so decoding
            // fails.
            if(x == width)
                throw NotFoundException.getNotFoundInstance();
            int left = topLeftOnBit[0];
            int moduleSize = x - left;
            if(moduleSize == 0)
                throw NotFoundException.getNotFoundInstance();
            int top = topLeftOnBit[1];
            int bottom = bottomRightOnBit[1];
            // Example: left 10, right edge 49 and module size 4 give (49-10+1)/4 = 10 columns.
            // Pixels left over that do not make a whole module are dropped by the integer
            // division.
            int columns = (bottomRightOnBit[0] - left + 1) / moduleSize;
            int rows = (bottom - top + 1) / moduleSize;
            if(columns <= 0 || rows <= 0)
                throw NotFoundException.getNotFoundInstance();
            // Half a module is added so each sample lands at a module's centre. Example: with
            // module size 4 starting at x=10, samples fall at x = 12, 16, 20 and so on.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(columns, rows);
            for(int row = 0; row < rows; row++)
            {
                int sampleY = row * moduleSize + startY;
                for(int column = 0; column < columns; column++)
                {
                    if(matrix.get(column * moduleSize + startX, sampleY))
                        bits.set(column, row);
                }
            }
            decoderResult = decoder.decode(bits);
            // Results from the pure-barcode path carry no corner points.
            points = noPoints;
        } else
        {
            BitMatrix matrix = image.getBlackMatrix();
            DataMatrixDetector detector = new DataMatrixDetector(matrix);
            ResultPoint[] corners = detector.rectangleDetector.detect();
            ResultPoint cornerA = corners[0];
            ResultPoint cornerB = corners[1];
            ResultPoint cornerC = corners[2];
            ResultPoint cornerD = corners[3];
            // The four sides measured are A–B, A–C, B–D and C–D. This treats A and D as opposite
            // corners, and B and C likewise.
            ArrayList transitions = new ArrayList<>(4);
            transitions.add(detector.transitionsBetween(cornerA, cornerB));
            transitions.add(detector.transitionsBetween(cornerA, cornerC));
            transitions.add(detector.transitionsBetween(cornerB, cornerD));
            transitions.add(detector.transitionsBetween(cornerC, cornerD));
            // Comparator b sets the order, and only the first two entries are used below.
            Collections.sort(transitions, new DataMatrixDetector.b());
            DataMatrixDetector.a sideOne = (DataMatrixDetector.a)transitions.get(0);
            DataMatrixDetector.a sideTwo = (DataMatrixDetector.a)transitions.get(1);
            // Count how often each corner ends one of the two sides with the fewest transitions
            HashMap pointCount = new HashMap<>();
            DataMatrixDetector.increment(pointCount, sideOne.from);
            DataMatrixDetector.increment(pointCount, sideOne.to);
            DataMatrixDetector.increment(pointCount, sideTwo.from);
            DataMatrixDetector.increment(pointCount, sideTwo.to);
            ResultPoint maybeTopLeft = null;
            ResultPoint sharedCorner = null;
            ResultPoint maybeBottomRight = null;
            // The corner counted twice is where the two chosen sides meet. The other two endpoints
            // fill maybeTopLeft and then maybeBottomRight in the map's iteration order; that order
            // does not matter, because orderBestPatterns reorders all three.
            for(Map.Entry entry : (Set<Map.Entry>)pointCount.entrySet())
            {
                ResultPoint point = (ResultPoint)entry.getKey();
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
            // If the two chosen sides are opposite ones, such as A–B and C–D, no corner is counted
            // twice. sharedCorner then stays null and detection fails.
            if(maybeTopLeft == null || sharedCorner == null || maybeBottomRight == null)
                throw NotFoundException.getNotFoundInstance();
            ResultPoint[] ordered = {maybeTopLeft, sharedCorner, maybeBottomRight};
            // orderBestPatterns puts in the middle slot the point whose distances to the other two
            // are both shorter than the distance between those two. It orients the outer two by
            // direction, and the slots are then read as bottom-right, bottom-left and top-left.
            ResultPoint.orderBestPatterns(ordered);
            ResultPoint bottomRight = ordered[0];
            ResultPoint bottomLeft = ordered[1];
            ResultPoint topLeft = ordered[2];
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
            DataMatrixDetector.a topSide = detector.transitionsBetween(topLeft, cornerA);
            DataMatrixDetector.a rightSide = detector.transitionsBetween(bottomRight, cornerA);
            int topTransitions = topSide.transitions;
            // The module count per side is the transition count rounded up to even, plus 2.
            // Example: 15 and 16 transitions both give 18.
            int dimensionTop = ((topTransitions & 1) == 1 ? topTransitions + 1 : topTransitions) + 2;
            int rightTransitions = rightSide.transitions;
            int dimensionRight = ((rightTransitions & 1) == 1 ? rightTransitions + 1 : rightTransitions) + 2;
            int topTimesFour = dimensionTop * 4;
            int rightTimesSeven = dimensionRight * 7;
            float topLeftY = topLeft.getY();
            float topLeftX = topLeft.getX();
            float topRightY = cornerA.getY();
            float topRightX = cornerA.getX();
            float bottomRightY = bottomRight.getY();
            float bottomRightX = bottomRight.getX();
            BitMatrix bits;
            // The symbol counts as square only while neither dimension reaches 7/4 of the other.
            // Example: 18 and 18 give 72 < 126 both ways, so square; top 18 and right 10 fail 72 <
            // 70, so rectangular.
            if(topTimesFour < rightTimesSeven && dimensionRight * 4 < dimensionTop * 7)
            {
                // Square symbol
                int dimension = Math.min(dimensionRight, dimensionTop);
                // The bottom side's length divided by the module count gives roughly one module's
                // size. That step is used to push the top-right corner outward.
                float bottomLength = MathUtils.round(ResultPoint.distance(bottomLeft, bottomRight));
                float dimensionAsFloat = dimension;
                float correctionTop = bottomLength / dimensionAsFloat;
                float topLength = MathUtils.round(ResultPoint.distance(topLeft, cornerA));
                // candidate1 extends the top edge past cornerA by correctionTop, stepping in the
                // direction from topLeft toward cornerA.
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * correctionTop + topRightX, correctionTop * ((topRightY - topLeftY) / topLength) + topRightY);
                float correctionRight = MathUtils.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionAsFloat;
                float rightLength = MathUtils.round(ResultPoint.distance(bottomRight, cornerA));
                // candidate2 instead extends the right edge past cornerA, in the direction from
                // bottomRight toward cornerA, by a module size estimated from the left side.
                ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * correctionRight + topRightX, correctionRight * ((topRightY - bottomRightY) / rightLength) + topRightY);
                // If only one candidate passes detector.isValid, that one is used. If both pass, the one
                // with the smaller difference between top and right transition counts wins, with
                // ties going to candidate1. If neither passes, cornerA is left unchanged.
                if(!detector.isValid(candidate1))
                {
                    if(!detector.isValid(candidate2))
                        candidate2 = null;
                } else
                if(detector.isValid(candidate2))
                {
                    DataMatrixDetector.a topOne = detector.transitionsBetween(topLeft, candidate1);
                    DataMatrixDetector.a rightOne = detector.transitionsBetween(bottomRight, candidate1);
                    int differenceOne = Math.abs(topOne.transitions - rightOne.transitions);
                    DataMatrixDetector.a topTwo = detector.transitionsBetween(topLeft, candidate2);
                    DataMatrixDetector.a rightTwo = detector.transitionsBetween(bottomRight, candidate2);
                    if(differenceOne <= Math.abs(topTwo.transitions - rightTwo.transitions))
                        candidate2 = candidate1;
                } else
                {
                    candidate2 = candidate1;
                }
                if(candidate2 != null)
                    cornerA = candidate2;
                DataMatrixDetector.a finalTop = detector.transitionsBetween(topLeft, cornerA);
                DataMatrixDetector.a finalRight = detector.transitionsBetween(bottomRight, cornerA);
                // The larger final transition count plus one, rounded up to even, sets both grid
                // dimensions. Example: counts 16 and 17 give 18, so an 18×18 grid is sampled.
                int size = Math.max(finalTop.transitions, finalRight.transitions) + 1;
                int evenSize = (size & 1) == 1 ? size + 1 : size;
                bits = DataMatrixDetector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, cornerA, evenSize, evenSize);
            } else
            {
                // Rectangular symbol
                float correctionTop = (float)MathUtils.round(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;
                float topLength = MathUtils.round(ResultPoint.distance(topLeft, cornerA));
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * correctionTop + topRightX, correctionTop * ((topRightY - topLeftY) / topLength) + topRightY);
                // Here each side divides by its own module count, so the top and right corrections
                // can differ.
                float correctionRight = (float)MathUtils.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
                float rightLength = MathUtils.round(ResultPoint.distance(bottomRight, cornerA));
                ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * correctionRight + topRightX, correctionRight * ((topRightY - bottomRightY) / rightLength) + topRightY);
                // If only one candidate passes isValid, that one is used. If both pass, the winner
                // is the one whose top and right transition counts differ less in total from
                // dimensionTop and dimensionRight, with ties going to candidate1. If neither
                // passes, cornerA stays as it was.
                if(!detector.isValid(candidate1))
                {
                    if(!detector.isValid(candidate2))
                        candidate1 = null;
                    else
                        candidate1 = candidate2;
                } else
                if(detector.isValid(candidate2))
                {
                    int topErrorOne = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate1).transitions);
                    int errorOne = Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate1).transitions) + topErrorOne;
                    int topErrorTwo = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate2).transitions);
                    if(errorOne > Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate2).transitions) + topErrorTwo)
                        candidate1 = candidate2;
                }
                if(candidate1 != null)
                    cornerA = candidate1;
                DataMatrixDetector.a finalTop = detector.transitionsBetween(topLeft, cornerA);
                DataMatrixDetector.a finalRight = detector.transitionsBetween(bottomRight, cornerA);
                int topCount = finalTop.transitions;
                // Columns and rows are the final transition counts rounded up to even, with no
                // extra module added. Example: 23 top transitions and 10 right transitions give a
                // grid of 24 by 10.
                int columns = (topCount & 1) == 1 ? topCount + 1 : topCount;
                int rightCount = finalRight.transitions;
                int rows = (rightCount & 1) == 1 ? rightCount + 1 : rightCount;
                bits = DataMatrixDetector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, cornerA, columns, rows);
            }
            // Corner points are reported in the order top-left, bottom-left, bottom-right, then
            // the refined top-right.
            points = new ResultPoint[] {
                topLeft, bottomLeft, bottomRight, cornerA
            };
            decoderResult = decoder.decode(bits);
        }
        BarcodeFormat format = BarcodeFormat.DATA_MATRIX;
        byte[] rawBytes = decoderResult.getRawBytes();
        String text = decoderResult.getText();
        Result result = new Result(text, rawBytes, points, format);
        // Byte segments and the error correction level are attached only when the decoder supplied
        // them.
        List byteSegments = decoderResult.getByteSegments();
        if(byteSegments != null)
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        String ecLevel = decoderResult.getECLevel();
        if(ecLevel != null)
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        return result;
    }

    @Override
    public final void reset()
    {
    }

    /**
     * Shared zero-length array used as the points of every pure-barcode result.
     */
    public static final ResultPoint[] noPoints = new ResultPoint[0];
    /**
     * Created once in the constructor and used by every decode call on this reader.
     */
    public final Decoder decoder;

}
