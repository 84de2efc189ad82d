package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

/**
 * Reads UPC-E: six digits after the start guard, whose L/G parities give the number system (0 or
 * 1) and the check digit, then the end guard space-bar-space-bar-space-bar. The result is the
 * 8-digit UPC-E text; its check digit is checked on the code expanded to UPC-A.
 */
public final class UpcEReader extends RowReader {
    /** The end guard of UPC-E. */
    public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

    /** The parity patterns (bit set = G form, first digit highest) by number system and check digit. */
    public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

    public final int[] counters = new int[4];

    @Override
    public int decodeRow(BitArray row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startGuardRange[1];
        int lgPatternFound = 0;
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = RowReader.decodeDigit(row, counters, rowOffset, RowReader.patternsA);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }
        determineNumSysAndCheckDigit(result, lgPatternFound);
        return rowOffset;
    }

    private static void determineNumSysAndCheckDigit(StringBuilder result, int lgPatternFound) throws NotFoundException {
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public int[] decodeEnd(BitRow row, int endStart) throws SilentThrowable {
        return findGuardPattern(row, endStart, true, MIDDLE_END_PATTERN, new int[MIDDLE_END_PATTERN.length]);
    }

    @Override
    public boolean checkChecksum(String s) {
        return checkStandardChecksum(convertUPCEtoUPCA(s));
    }

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.UPC_E;
    }

    /** The 12-digit UPC-A code an 8-digit UPC-E code stands for. */
    public static String convertUPCEtoUPCA(String upce) {
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }
}
