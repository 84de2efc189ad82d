/*
 * Decodes one row of a Code 93 barcode. decodeRow scans run lengths until six of them match the
 * start character. It then reads each following character with RowReader.recordPattern and
 * patternToBits until it reaches the stop character, verifies the two check characters with
 * checkChecksum, and expands shift pairs into full ASCII. The counters array and result builder
 * are instance fields reused by every call, so one instance decodes one row at a time. A missing
 * or malformed pattern throws the shared SilentThrowable.INSTANCE, a bad check character throws
 * FormatException, and a malformed shift pair throws ChecksumException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.FormatException;
import com.google.zxing.DecodeHintType;

public final class Code93Reader
        extends RowReader
{
    /**
     * Indices match CHARACTER_ENCODINGS. The lower-case a to d are shift characters expanded at
     * the end of decodeRow, and '*' at index 47 marks both start and stop.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = {
        276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418, 404, 402, 394, 360, 356, 354, 308, 282,
        344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358, 310, 314, 302, 468, 466, 458, 366, 374,
        430, 294, 474, 470, 306, 350
    };
    /**
     * Entry 47 lines up with '*' in ALPHABET, so a window matching this value is a start or stop
     * character.
     */
    public static final int ASTERISK_PATTERN = CHARACTER_ENCODINGS[47];

    public final StringBuilder result = new StringBuilder(20);
    /**
     * Each character is six runs, bar, space, bar, space, bar, space, so the scan window and
     * recordPattern both work on six counts.
     */
    public final int[] counters = new int[6];

    /**
     * Sums ALPHABET indices of the characters before checkPosition, walking backward with weights
     * 1, 2 and so on up to weightMax, and requires the character at checkPosition to be
     * ALPHABET[sum % 47]. For data "12": '2' has weight 1 and gives 2, '1' has weight 2 and gives
     * 2, the sum is 4, so the C check is '4'. Then for "124" with weightMax 15 the sum is
     * 4+4+3=11, so the K check is 'B', giving "124B".
     */
    public static void checkChecksum(StringBuilder result, int checkPosition, int weightMax)
            throws FormatException
    {
        int sum = 0;
        for (int i = checkPosition - 1, weight = 1; i >= 0; i--) {
            sum += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i)) * weight;

            // After weightMax the weight wraps back to 1, so long data cycles through the same
            // weights.
            if (++weight > weightMax)
                weight = 1;
        }

        if (result.charAt(checkPosition) != ALPHABET[sum % 47])
            throw FormatException.getFormatInstance();
    }

    /**
     * Scales six run widths to a character nine modules wide and packs them into an int, one bit
     * per module. Bars become 1s and spaces 0s. For counters {2,2,2,2,4,6} the sum is 18, the
     * scaled widths are 1,1,1,1,2,3, and the result is binary 101011000.
     */
    public static int patternToBits(int[] counters)
    {
        int countersSum = 0;

        for (int c : counters)
            countersSum += c;

        int bits = 0;
        for (int i = 0, length = counters.length; i < length; i++) {

            // A run that rounds below one module or above four cannot be part of a valid
            // character; -1 matches no entry of CHARACTER_ENCODINGS.
            int scaledShifted = Math.round(counters[i] * 9.0F / countersSum);
            if (scaledShifted < 1 || scaledShifted > 4)
                return -1;

            // Even indices are bars, because both the scan and recordPattern begin at a set bit.
            // Those runs append 1s, and odd-index runs only shift, which appends 0s.
            boolean odd = (i & 1) == 0;
            if (!odd) {
                bits <<= scaledShifted;
                continue;
            }

            for (int bit = 0; bit < scaledShifted; bit++)
                bits = (bits << 1) | 1;
        }

        return bits;
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints) throws SilentThrowable, FormatException, ChecksumException {

        int end = row.size;
        // Runs are counted from the first set bit, so counters[0] is always a bar.
        int counterOffset = row.nextSet(0);
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        int counterLength = counters.length;

        boolean whiteSpace = false;
        int counter = 0;
        int patternStart = counterOffset;
        for (; counterOffset < end; counterOffset++) {
            // A pixel of the same colour as the current run only lengthens that run. A change of
            // colour ends the run and falls through to the window logic below.
            if (row.get(counterOffset) != whiteSpace) {
                counters[counter]++;
                continue;
            }

            // Only when all six runs are filled can the window be compared with the start pattern.
            if (counter == counterLength - 1) {

                if (patternToBits(counters) == ASTERISK_PATTERN) {

                    // The start character's pixel span, used later for the first result point.
                    int[] start_end = { patternStart, counterOffset };

                    int nextStart = row.nextSet(counterOffset);
                    int rowEnd = row.size;
                    Arrays.fill(counters, 0);

                    StringBuilder result = this.result;
                    result.setLength(0);

                    int nextStart2;
                    // Each pass decodes one character at nextStart and stops after the stop '*'. A
                    // pattern that scales badly or matches no encoding aborts the whole row.
                    while (true) {

                        RowReader.recordPattern(nextStart, row, counters);
                        int pattern = patternToBits(counters);
                        if (pattern < 0) {
                            throw SilentThrowable.INSTANCE;
                        }

                        // '\0' is not in ALPHABET, so it marks a pattern that matched no encoding.
                        char decodedChar = '\0';
                        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {

                            if (CHARACTER_ENCODINGS[i] == pattern) {
                                decodedChar = ALPHABET[i];
                                break;
                            }
                        }

                        if (decodedChar == 0) {
                            throw SilentThrowable.INSTANCE;
                        }

                        result.append(decodedChar);
                        // Adding the six run widths to nextStart gives the first pixel after this
                        // character, and nextSet then skips any gap to the next bar.
                        int lastStart = nextStart;

                        for (int counter2 : counters) {
                            lastStart += counter2;
                        }

                        nextStart2 = row.nextSet(lastStart);
                        // Breaking before nextStart is advanced leaves it at the start of the stop
                        // pattern, which x_end needs.
                        if (decodedChar == '*')
                            break;

                        nextStart = nextStart2;
                    }

                    // Removes the stop '*'. The start '*' was never appended, because decoding
                    // began after it.
                    result.deleteCharAt(result.length() - 1);
                    int lastPatternSize = 0;

                    for (int counter2 : counters) {
                        lastPatternSize += counter2;
                    }

                    // A set pixel must follow the stop pattern before the row ends, otherwise the
                    // row is rejected.
                    if (nextStart2 == rowEnd || !row.get(nextStart2)) {
                        throw SilentThrowable.INSTANCE;
                    }

                    // Both check characters must be present.
                    if (result.length() < 2) {
                        throw SilentThrowable.INSTANCE;
                    }

                    int resultSize = result.length();
                    // C is checked over the data with weights up to 20, then K over the data plus
                    // C with weights up to 15. K covers C, so both must pass before the two are
                    // stripped on the next lines.
                    checkChecksum(result, resultSize - 2, 20);
                    checkChecksum(result, resultSize - 1, 15);
                    result.setLength(result.length() - 2);
                    int length = result.length();
                    StringBuilder resultString = new StringBuilder(length);
                    int i = 0;

                    while (i < length) {

                        char resultStr = result.charAt(i);

                        // Characters 'a' to 'd' (97 to 100) are shifts that combine with the next
                        // character. A shift in the last position has no partner and throws.
                        boolean isInRankAorZ = resultStr >= 97 && resultStr <= 100;

                        if (!isInRankAorZ) {
                            resultString.append(resultStr);
                            i++;
                        }
                        else {
                            if (i >= length - 1) {
                                throw ChecksumException.create();
                            }
                            char nextChar = result.charAt(i + 1);
                            char nextCharConv = 0;

                            switch (resultStr) {

                                // Shift 'a' maps A to Z onto 1 to 26; for example "aM" is
                                // 77-64=13.
                                case 'a':
                                    if (nextChar >= 65 && nextChar <= 90) {
                                        nextCharConv = (char) (nextChar - 64);
                                        break;
                                    }
                                    throw ChecksumException.create();

                                // Shift 'b' maps five letter ranges onto separate ASCII blocks,
                                // e.g. "bA" is 65-38=27 and "bK" is 75+16=91. Every letter from T
                                // to Z maps to 127.
                                case 'b':
                                    if (nextChar >= 65 && nextChar <= 69) {
                                        nextCharConv = (char) (nextChar - 38);
                                    } else if (nextChar >= 70 && nextChar <= 74) {
                                        nextCharConv = (char) (nextChar - 11);
                                    } else if (nextChar >= 75 && nextChar <= 79) {
                                        nextCharConv = (char) (nextChar + 16);
                                    } else if (nextChar >= 80 && nextChar <= 83) {
                                        nextCharConv = (char) (nextChar + 43);
                                    } else if (nextChar >= 84 && nextChar <= 90) {
                                        nextCharConv = 127;
                                    } else {
                                        throw ChecksumException.create();
                                    }
                                    break;

                                // Shift 'c' maps A to O onto 33 to 47, e.g. "cA" is '!', and "cZ"
                                // gives ':' (58). Any other letter throws.
                                case 'c':
                                    if (nextChar >= 65 && nextChar <= 79) {
                                        nextCharConv = (char) (nextChar - 32);
                                        break;
                                    }
                                    if (nextChar != 90) {
                                        throw ChecksumException.create();
                                    }
                                    nextCharConv = 58;
                                    break;

                                // Shift 'd' lowercases, e.g. "dA" is 65+32=97, 'a'.
                                case 'd':
                                    if (nextChar >= 65 && nextChar <= 90) {
                                        nextCharConv = (char) (nextChar + 32);
                                        break;
                                    }
                                    throw ChecksumException.create();
                            }

                            resultString.append(nextCharConv);
                            i += 2;
                        }
                    }

                    String resultStr = resultString.toString();

                    // The two result points are the centre of the start pattern and the centre of
                    // the stop pattern, both on this row.
                    float x_barcode = (start_end[1] + start_end[0]) / 2.0F;
                    float x_end = lastPatternSize / 2.0F + nextStart;
                    return new DecodeResult(resultStr, null, new ColorStop[] {
                        new ColorStop(x_barcode, rowNumber),
                        new ColorStop(x_end, rowNumber)
                                                    }, CodeFormat.CODE_93);
                }

                // Not the start pattern, so the window slides forward by one bar and one space.
                // The first two counts are dropped, the other four move down, and counting resumes
                // at index 4.
                patternStart += counters[0] + counters[1];
                int nextFirstPatternSize = counter - 1;
                System.arraycopy(counters, 2, counters, 0, nextFirstPatternSize);
                counters[nextFirstPatternSize] = 0;
                counters[counter] = 0;
                counter = nextFirstPatternSize;
            } else {

                counter++;
            }

            // The pixel that ended the previous run is the first pixel of the new run, and the
            // colour flips to match it.
            counters[counter] = 1;
            whiteSpace ^= true;
        }

        // Reached when the row ends without any window matching the start pattern.
        throw SilentThrowable.INSTANCE;
    }
}
