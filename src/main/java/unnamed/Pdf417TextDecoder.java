/*
 * Decodes PDF417 barcode data. decodeBase900 turns a group of numeric-compaction codewords into
 * decimal digits, and decodeText turns text-compaction codewords into characters appended to a
 * StringBuilder. Both methods are static and share only the constant tables, and BASE900_POWERS is
 * filled once at class load. decodeText reads from a start index up to the length held in
 * codeWords[0], stops early at a codeword that begins another mode, and returns where it stopped
 * so the caller can carry on with that mode.
 */
package unnamed;

import java.math.BigInteger;

public final class Pdf417TextDecoder {
    public static final char[] PUNCTUATION_CHARS = ";<>@[\\]_`~!\r\t,:\n-.$/\"|*()?{}'".toCharArray();
    public static final char[] MIXED_CHARS = "0123456789&\r\t,:#-.$/+%*=^".toCharArray();
    /**
     * Holds 900 to the powers 0 through 15, so decodeBase900 can handle at most 16 codewords per
     * call.
     */
    public static final BigInteger[] BASE900_POWERS = new BigInteger[16];

    static {
        BASE900_POWERS[0] = BigInteger.ONE;
        BigInteger valueOf = BigInteger.valueOf(900L);
        BASE900_POWERS[1] = valueOf;
        for (int i = 2; i < BASE900_POWERS.length; i++) {
            BigInteger[] powers = BASE900_POWERS;
            powers[i] = powers[i - 1].multiply(valueOf);
        }
    }

    /**
     * Reads count codewords as one base-900 number, most significant first. The decimal result
     * must start with '1', which is dropped: {1, 200} gives 900 + 200 = 1100 and returns "100",
     * while {1, 0} gives 900 and throws. A count of 0 gives "0" and also throws.
     */
    public static String decodeBase900(int count, int[] codeWords) throws DecodeFormatException {
        BigInteger bigInteger = BigInteger.ZERO;
        for (int i = 0; i < count; i++) {
            bigInteger = bigInteger.add(BASE900_POWERS[(count - i) - 1].multiply(BigInteger.valueOf(codeWords[i])));
        }
        String digits = bigInteger.toString();
        if (digits.charAt(0) == '1') {
            return digits.substring(1);
        }
        throw DecodeFormatException.getInstance();
    }

    public static int decodeText(int[] codeWords, int start, StringBuilder result) {
        // Each codeword below 900 yields two values, so twice the remaining codeword count bounds
        // both arrays; for example, codeWords[0] of 10 and start of 2 give 16 slots.
        int[] textCompactionData = new int[(codeWords[0] - start) * 2];
        int[] byteCompactionData = new int[(codeWords[0] - start) * 2];
        int index = 0;
        boolean end = false;
        while (start < codeWords[0] && !end) {
            int code = codeWords[start++];
            if (code < 900) {
                // Each codeword becomes two base-30 values, high value first, so 63 becomes 2 and
                // 3.
                textCompactionData[index] = code / 30;
                textCompactionData[index + 1] = code % 30;
                index += 2;
            } else {
                switch (code) {
                    case 900:
                        textCompactionData[index] = 900;
                        index++;
                        break;
                    case 913:
                        textCompactionData[index] = 913;
                        // The following codeword is a raw byte value. It is stored at the same
                        // index in the parallel array and consumed here.
                        byteCompactionData[index] = codeWords[start++];
                        index++;
                        break;
                    case 901:
                    case 902:
                    case 922:
                    case 923:
                    case 924:
                    case 928:
                        // Another compaction mode starts here; leave the codeword for the caller
                        start--;
                        end = true;
                        break;
                    // Other codewords of 900 and above are skipped.
                    default:
                        break;
                }
            }
        }
        // Both start at 1, the mode that code 900 also returns to. priorMode records where a
        // one-character shift goes back to.
        int subMode = 1;
        int priorMode = 1;
        for (int i = 0; i < index; i++) {
            int code = textCompactionData[i];
            char ch = 0;
            switch (AppendHelper.ordinal(subMode)) {
                case 0:
                    // upper case letters
                    if (code < 26) {
                        // 65 is 'A', so code 7 gives 'H'.
                        ch = (char) (code + 65);
                    } else if (code == 26) {
                        ch = ' ';
                    } else if (code == 27) {
                        // Codes 27, 28 and 29 switch modes; only 29 saves the current mode,
                        // because it is a one-character shift.
                        subMode = 2;
                    } else if (code == 28) {
                        subMode = 3;
                    } else if (code == 29) {
                        priorMode = subMode;
                        subMode = 6;
                    } else if (code == 900) {
                        subMode = 1;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                    }
                    break;
                case 1:
                    // lower case letters
                    if (code < 26) {
                        // 97 is 'a', so code 7 gives 'h'.
                        ch = (char) (code + 97);
                    } else if (code == 26) {
                        ch = ' ';
                    } else if (code == 27) {
                        // Here 27 is a one-character shift, so the current mode is saved for the
                        // return.
                        priorMode = subMode;
                        subMode = 5;
                    } else if (code == 28) {
                        subMode = 3;
                    } else if (code == 29) {
                        priorMode = subMode;
                        subMode = 6;
                    } else if (code == 900) {
                        subMode = 1;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                    }
                    break;
                case 2:
                    // digits and mixed characters
                    if (code < 25) {
                        // Values 0 to 24 index the mixed character table.
                        ch = MIXED_CHARS[code];
                    } else if (code == 25) {
                        subMode = 4;
                    } else if (code == 26) {
                        ch = ' ';
                    } else if (code == 27) {
                        subMode = 2;
                    } else if (code == 28) {
                        subMode = 1;
                    } else if (code == 29) {
                        priorMode = subMode;
                        subMode = 6;
                    } else if (code == 900) {
                        subMode = 1;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                    }
                    break;
                case 3:
                    // punctuation
                    if (code < 29) {
                        ch = PUNCTUATION_CHARS[code];
                    } else if (code == 29 || code == 900) {
                        subMode = 1;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                    }
                    break;
                case 4:
                    // single upper case letter, then back to the prior mode
                    if (code < 26) {
                        ch = (char) (code + 65);
                        subMode = priorMode;
                    } else if (code == 26) {
                        ch = ' ';
                        subMode = priorMode;
                    } else if (code == 900) {
                        subMode = 1;
                    } else {
                        // Any other value only ends the shift.
                        subMode = priorMode;
                    }
                    break;
                case 5:
                    // single punctuation character, then back to the prior mode
                    if (code < 29) {
                        ch = PUNCTUATION_CHARS[code];
                        subMode = priorMode;
                    } else if (code == 29 || code == 900) {
                        subMode = 1;
                    } else {
                        if (code == 913) {
                            result.append((char) byteCompactionData[i]);
                        }
                        // Byte values, and any other code, also end the shift.
                        subMode = priorMode;
                    }
                    break;
                default:
                    break;
            }
            // ch stays 0 for mode changes and for bytes, which are appended directly above, so
            // nothing more is added here.
            if (ch != 0) {
                result.append(ch);
            }
        }
        // This is the next unread index; if a mode codeword ended the loop, it points at that
        // codeword.
        return start;
    }

}
