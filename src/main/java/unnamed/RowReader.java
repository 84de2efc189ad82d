package unnamed;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

/**
 * The base of the row readers (Ean13Reader, Ean8Reader, Code93Reader): the UPC/EAN row decoding
 * (start guard, the digits a subclass reads with decodeRow(BitArray, ...), end guard, checksum)
 * and the pattern tools they share. A reader with its own row decoding (Code93Reader) overrides
 * decodeRow(int, BitRow, Map).
 */
public abstract class RowReader extends UpcEanBaseReader {
    /** The middle guard: space, bar, space, bar, space. */
    public static final int[] guardPattern = {1, 1, 1, 1, 1};

    /** The digits 0-9 in L (odd parity) form: the run widths of space, bar, space, bar. */
    public static final int[][] patternsB = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

    /** The digits in L form (0-9), then in G (even parity) form (10-19): L reversed. */
    public static final int[][] patternsA = new int[20][];

    static {
        System.arraycopy(patternsB, 0, patternsA, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = patternsB[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            patternsA[i] = reversed;
        }
    }

    /**
     * Reads the digits between the start guard and the end guard into result; returns the offset
     * after the last digit. A reader with its own row decoding does not read digits this way.
     */
    public int decodeRow(BitArray row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        throw NotFoundException.getNotFoundInstance();
    }

    /** The symbology this reader decodes. */
    public BarcodeFormat getFormat() {
        throw new UnsupportedOperationException("a UPC/EAN reader names its format");
    }

    /** The end guard found from endStart: [start, end). */
    public int[] decodeEnd(BitRow row, int endStart) throws SilentThrowable {
        return findGuardPattern(row, endStart, false, START_END_PATTERN, new int[START_END_PATTERN.length]);
    }

    /** Whether the decoded digits carry a valid check digit. */
    public boolean checkChecksum(String s) {
        return checkStandardChecksum(s);
    }

    @Override
    public DecodeResult decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws SilentThrowable, ChecksumException {
        StringBuilder result = new StringBuilder(20);
        int endStart;
        try {
            endStart = decodeRow(toBitArray(row), startGuardRange, result);
        } catch (NotFoundException e) {
            throw SilentThrowable.INSTANCE;
        }
        int[] endRange = decodeEnd(row, endStart);
        // The quiet zone after the end guard must be as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.size || !isRangeWhite(row, end, quietEnd)) {
            throw SilentThrowable.INSTANCE;
        }
        String text = result.toString();
        if (text.length() < 8) {
            throw SilentThrowable.INSTANCE;
        }
        if (!checkChecksum(text)) {
            throw ChecksumException.create();
        }
        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        return new DecodeResult(text, null,
                new ColorStop[]{new ColorStop(left, rowNumber), new ColorStop(right, rowNumber)},
                CodeFormat.valueOf(getFormat().name()));
    }

    /** The same bits as a BitArray, which the digit decoding reads. */
    public static BitArray toBitArray(BitRow row) {
        BitArray bits = new BitArray(row.size);
        System.arraycopy(row.bits, 0, bits.bits, 0, Math.min(row.bits.length, bits.bits.length));
        return bits;
    }

    /**
     * Decodes the digit at rowOffset: the index of the best-matching entry of patterns (so with
     * patternsA, 10 and above is a G-form digit). counters gets the digit's run widths.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /** findGuardPattern on a BitArray row. */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters)
            throws NotFoundException {
        int width = row.size;
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Counts the widths of counters.length runs from start (the first run is of start's colour);
     * SilentThrowable when the row ends before the last run is complete.
     */
    public static void recordPattern(int start, BitRow row, int[] counters) throws SilentThrowable {
        int numCounters = counters.length;
        java.util.Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw SilentThrowable.INSTANCE;
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw SilentThrowable.INSTANCE;
        }
    }

    private static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        java.util.Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
