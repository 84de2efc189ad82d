/*
 * Decodes one pixel row as a Codabar barcode. decodeRow records alternating bar and space widths
 * in counters, tries each bar position as a start character, and decodes seven widths per
 * character until an end character or the row ends. toNarrowWidePattern turns seven widths into a
 * wide/narrow bit pattern and finds its index in CHARACTER_ENCODINGS. The result must pass
 * quiet-zone and per-category width checks; any failure throws the shared SilentThrowable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.DecodeHintType;

/**
 * Decodes Codabar barcodes. A valid barcode begins and ends with one of A-D
 * and has a body of digits and "-$:/.+".
 */
public final class CodabarReader extends LinearBarcodeReader {

    /**
     * Parallel arrays: entry n of CHARACTER_ENCODINGS is the pattern toNarrowWidePattern must
     * produce for ALPHABET[n].
     */
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,// 0-9
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E,// -$:/.+ABCD
    };

    // start and end patterns
    public static final char[] STARTEND_ENCODING = {'A', 'B', 'C', 'D'};

    /**
     * These buffers are shared across calls and reset by each decodeRow, so one instance decodes
     * only one row at a time.
     */
    public final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * counters starts at 80 entries and doubles when full; counterLength counts the widths filled.
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    public static boolean arrayContains(char key, char[] array) {
        if (array != null) {
            for (char item : array) {
                if (item == key) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints)
            throws SilentThrowable
    {
        Arrays.fill(counters, 0);
        counterLength = 0;

        int startOffset = row.nextSetBit(0);
        int end = row.size;

        // Widths are counted from the first set bit; a row without one has nothing to decode.
        if (startOffset >= end) {
            throw SilentThrowable.INSTANCE;
        }

        // record the widths of alternating runs
        int runLength = 0;
        boolean isWhite = true;
        for (; startOffset < end; startOffset++) {

            // A pixel of the current colour extends the run. The first pixel is set while isWhite
            // is true, so counters[0] is a zero-width space and every bar lands at an odd index.
            if (row.get(startOffset) ^ isWhite) {
                ++runLength;
                continue;
            }

            counters[counterLength] = runLength;
            ++counterLength;

            final int oldLength = counterLength;
            // The array grows before the next write, e.g. from 80 to 160 once the 80th width is
            // stored.
            if (counterLength >= counters.length) {
                int[] newCounter = new int[2 * oldLength];
                System.arraycopy(counters, 0, newCounter, 0, oldLength);
                counters = newCounter;
            }
            isWhite = !isWhite;
            runLength = 1;
        }

        counters[counterLength] = runLength;
        ++counterLength;

        final int finalLength = counterLength;
        if (counterLength >= counters.length) {
            int[] newCounter = new int[2 * finalLength];
            System.arraycopy(counters, 0, newCounter, 0, finalLength);
            counters = newCounter;
        }

        // find start pattern
        for (int charStart = 1; charStart < counterLength; charStart += 2) {
            int charOffset = this.toNarrowWidePattern(charStart);
            // Only A to D can start a barcode; candidates are the odd, bar-starting indices.
            if (charOffset != -1 && arrayContains(ALPHABET[charOffset], STARTEND_ENCODING)) {
                // Look for whitespace before start pattern, >= 50% of width of start pattern
                // We make an exception if the whitespace is the first element.
                int patternSize = 0;
                for (int kk = charStart; kk < charStart + 7; kk++) {
                    patternSize += counters[kk];
                }
                // Integer halving: a 21-wide start pattern needs a space of at least 10 before it.
                // At index 1 that space is the zero-width placeholder, so it is exempt.
                if (charStart == 1 || counters[charStart - 1] >= patternSize / 2) {

                    // Found a valid start character; decode the rest
                    decodeRowResult.setLength(0);

                    int nextStart = charStart;
                    int nextChar = 0;
                    do {
                        // An unknown width group fails the whole row; later start positions are
                        // not tried.
                        nextChar = toNarrowWidePattern(nextStart);
                        if (nextChar == -1) {
                            throw SilentThrowable.INSTANCE;
                        }

                        // The alphabet index is stored as a char; letters replace it after
                        // validation.
                        decodeRowResult.append((char) nextChar);
                        // Each step consumes seven widths plus the gap; the stop check needs
                        // length > 1 so the start character cannot end the loop.
                        nextStart += 8;

                        // stop after an end character or at the end of the row
                        if ((decodeRowResult.length() > 1 && arrayContains(ALPHABET[nextChar], STARTEND_ENCODING)) || nextStart >= this.counterLength) {
                            break;
                        }
                    } while (true);

                    // Look for whitespace after the end pattern, >= 50% of width of the last pattern,
                    // unless the pattern ends the row.
                    int lastEnd = nextStart - 1;
                    // lastEnd is the gap after the last character, whose seven widths lie at
                    // nextStart-8 to nextStart-2.
                    int trailingWhitespace = this.counters[lastEnd];
                    int lastPatternSize = 0;

                    for (int jj = -8; jj < -1; jj++) {
                        lastPatternSize += counters[jj + nextStart];
                    }

                    // No quiet zone is required when the last character reaches the end of the
                    // counters.
                    if (nextStart < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
                        throw SilentThrowable.INSTANCE;
                    }

                    // validate pattern: gather total sizes of narrow/wide bars and spaces
                    int[] sizes = new int[] {0, 0, 0, 0};
                    int[] counts = new int[] {0, 0, 0, 0};
                    int length = decodeRowResult.length() - 1;
                    int position = charStart;
                    int index = 0;
                    while (true) {
                        int pattern = CHARACTER_ENCODINGS[decodeRowResult.charAt(index)];
                        for (int j = 6; j >= 0; --j) {
                            // Categories: 0 narrow bar, 1 narrow space, 2 wide bar, 3 wide space.
                            // Even j is a bar, and bits are read least significant first, so j=6
                            // takes bit 0.
                            int category = (j & 1) + ((pattern & 1) != 0 ? 2 : 0);
                            sizes[category] += this.counters[position + j];
                            ++counts[category];
                            pattern >>= 1;
                        }

                        if (index >= length) {
                            break;
                        }

                        position += 8;
                        ++index;
                    }

                    // acceptable width bounds for each category
                    float[] maxes = new float[] {0.0f, 0.0f, 0.0f, 0.0f};
                    float[] mins = new float[] {0.0f, 0.0f, 0.0f, 0.0f};

                    for (int i = 0; i < 2; ++i) {
                        mins[i] = 0.0f;
                        int wide = i + 2;
                        float narrowAverage = ((float) sizes[i]) / counts[i];
                        float wideSize = sizes[wide];
                        float wideCount = counts[wide];
                        // The narrow maximum and the wide minimum share the midpoint of the two
                        // averages. Example: narrow bars total 40 over 20 and wide bars 30 over 5
                        // give averages 2 and 6, a cutoff of 4, and a wide maximum of (60 + 1.5) /
                        // 5 = 12.3.
                        maxes[i] = mins[wide] = (wideSize / wideCount + narrowAverage) / 2.0f;
                        maxes[wide] = (wideSize * 2.0f + 1.5f) / wideCount;
                    }

                    position = charStart;
                    index = 0;
                    while (true) {
                        int pattern = CHARACTER_ENCODINGS[this.decodeRowResult.charAt(index)];
                        for (int j = 6; j >= 0; --j) {
                            int category = (j & 1) + ((pattern & 1) != 0 ? 2 : 0);
                            float size = this.counters[position + j];
                            // Narrow widths have only an upper bound, since their minimum is 0.
                            if (size < mins[category] || size > maxes[category]) {
                                throw SilentThrowable.INSTANCE;
                            }
                            pattern >>= 1;
                        }

                        if (index >= length) {
                            break;
                        }

                        position += 8;
                        ++index;
                    }

                    for (int i = 0; i < this.decodeRowResult.length(); ++i) {
                        this.decodeRowResult.setCharAt(i, ALPHABET[this.decodeRowResult.charAt(i)]);
                    }

                    if (!arrayContains(this.decodeRowResult.charAt(0), STARTEND_ENCODING)) {
                        throw SilentThrowable.INSTANCE;
                    }

                    // This fails when decoding stopped at the row end instead of on an end
                    // character.
                    if (!arrayContains(this.decodeRowResult.charAt(this.decodeRowResult.length() - 1), STARTEND_ENCODING)) {
                        throw SilentThrowable.INSTANCE;
                    }

                    // At least two characters are required between start and end.
                    if (decodeRowResult.length() <= 3) {
                        throw SilentThrowable.INSTANCE;
                    }

                    // The hint's presence alone keeps the start and end letters; its value is not
                    // read.
                    if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        decodeRowResult.deleteCharAt(decodeRowResult.length() - 1);
                        decodeRowResult.deleteCharAt(0);
                    }

                    // Positions are summed run widths, counted from the first set bit.
                    int runningCount = 0;
                    for (int left = 0; left < charStart; ++left) {
                        runningCount += this.counters[left];
                    }
                    // left is fixed here; the loop below then adds widths up to lastEnd, excluding
                    // the trailing gap, so the right point is where the last bar ends.
                    float left = runningCount;

                    for (; charStart < lastEnd; charStart++) {
                        runningCount += this.counters[charStart];
                    }

                    float y = rowNumber;
                    return new DecodeResult(decodeRowResult.toString(), null, new ColorStop[]{new ColorStop(left, y), new ColorStop((float) runningCount, y)}, CodeFormat.CODABAR);
                }

            }

        }

        throw SilentThrowable.INSTANCE;
    }

    /**
     * Returns the alphabet index of the seven widths at i, or -1; the gap at i+7 must exist too.
     */
    public final int toNarrowWidePattern(int i) {
        int numCounters = i + 7;
        if (numCounters >= this.counterLength) {
            return -1;
        }

        int[] oneCounters = this.counters;
        int minWidthEven = Integer.MAX_VALUE;
        int maxWidthEven = 0;
        int minWidthOdd = Integer.MAX_VALUE;
        int maxWidthOdd = 0;

        for (int j = i; j < numCounters; j += 2) {
            int currentWidth = oneCounters[j];
            if (currentWidth < minWidthEven) {
                minWidthEven = currentWidth;
            }

            if (currentWidth > maxWidthEven) {
                maxWidthEven = currentWidth;
            }
        }

        // Bars (offsets 0, 2, 4, 6) and spaces (1, 3, 5) each get a threshold halfway between
        // their narrowest and widest; if all bars share one width, none counts as wide.
        int averageEvenWidth = (minWidthEven + maxWidthEven) / 2;
        for (int k = i + 1; k < numCounters; k += 2) {
            int currentWidth = oneCounters[k];
            if (currentWidth < minWidthOdd) {
                minWidthOdd = currentWidth;
            }

            if (currentWidth > maxWidthOdd) {
                maxWidthOdd = currentWidth;
            }
        }

        int pattern;
        int averageOddWidth = (minWidthOdd + maxWidthOdd) / 2;

        int threshold = 128;
        pattern = 0;
        for (int l = 0; l < 7; ++l) {
            int width = (l & 1) == 0 ? averageEvenWidth : averageOddWidth;
            // threshold reaches 64 before the first test, so offset 0 sets bit 64 and offset 6
            // sets bit 1. Example: widths 1,1,1,1,1,3,3 give both thresholds 2, set bits 2 and 1,
            // pattern 3, found at index 0.
            threshold >>= 1;
            if (oneCounters[i + l] > width) {
                pattern |= threshold;
            }
        }

        for (int m = 0; m < CHARACTER_ENCODINGS.length; ++m) {
            if (CHARACTER_ENCODINGS[m] == pattern) {
                return m;
            }
        }

        return -1;
    }
}
