package unnamed;

import java.util.Arrays;
import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

/**
 * The base of the UPC/EAN readers: they start at the start guard (bar, space, bar of one module
 * each, after a quiet zone at least as wide), which UpcEanReader finds once and hands to each.
 */
public abstract class UpcEanBaseReader extends OneDReader {
    /** The start and end guard: bar, space, bar. */
    public static final int[] START_END_PATTERN = {1, 1, 1};

    /** How far a pattern may be from the ideal, in total and per run, to still match. */
    public static final float MAX_AVG_VARIANCE = 0.48f;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** The start guard's [start, end) in row; SilentThrowable when there is none. */
    public static int[] findStartGuardPattern(BitRow row) throws SilentThrowable {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (!foundStart) {
            Arrays.fill(counters, 0);
            startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            // The quiet zone before the guard must be at least as wide as the guard.
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = isRangeWhite(row, quietStart, start);
            }
        }
        return startRange;
    }

    /** Decodes the row from the given start guard. */
    public abstract DecodeResult decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws SilentThrowable, ChecksumException;

    @Override
    public DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints)
            throws SilentThrowable, FormatException, ChecksumException {
        return decodeRow(rowNumber, row, findStartGuardPattern(row), hints);
    }

    /** True when no bit in row[start, end) is set. */
    public static boolean isRangeWhite(BitRow row, int start, int end) {
        return row.nextSetBit(start) >= end;
    }

    /**
     * Finds pattern (run widths, starting with a bar or, with whiteFirst, a space) at or after
     * rowOffset; returns its [start, end). counters is working space of pattern's length.
     */
    public static int[] findGuardPattern(BitRow row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters)
            throws SilentThrowable {
        int width = row.size;
        rowOffset = whiteFirst ? nextUnset(row, rowOffset) : row.nextSetBit(rowOffset);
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
        throw SilentThrowable.INSTANCE;
    }

    private static int nextUnset(BitRow row, int from) {
        int i = from;
        while (i < row.size && row.get(i)) {
            i++;
        }
        return i;
    }

    /**
     * How far the measured run widths are from pattern, relative to the total: 0 is a perfect
     * match; POSITIVE_INFINITY when one run is off by more than maxIndividualVariance modules.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

    /** The standard UPC/EAN check: the last digit makes the weighted (3, 1) sum a multiple of 10. */
    public static boolean checkStandardChecksum(CharSequence s) {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                return false;
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                return false;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
