package unnamed;

/**
 * The tables of the table-driven UTF-8 decoder (Utf8ByteString.toString).
 *
 * leadBytes, indexed by the lead byte's low seven bits (bytes 0x80 to 0xFF), holds the lead
 * byte's payload bits in its high byte and the decoder's starting state in its low byte: -2
 * rejects the byte at once (a lone continuation byte, an overlong 0xC0/0xC1 or a byte above 0xF4).
 *
 * transitions, indexed by state + the high nibble of the next byte, gives the following state:
 * -1 ends the sequence, -2 rejects it. The states narrow the first continuation byte where UTF-8
 * requires it (after 0xE0 only 0xA0-0xBF, after 0xED only 0x80-0x9F so no surrogates, after 0xF0
 * only 0x90-0xBF, after 0xF4 only 0x80-0x8F so nothing above U+10FFFF).
 */
public final class Utf8Tables {
    private static final byte ERROR = -2;
    private static final byte END = -1;
    /** One, two or three continuation bytes still to come, any of 0x80-0xBF. */
    private static final byte ONE_MORE = 0x00;
    private static final byte TWO_MORE = 0x10;
    private static final byte THREE_MORE = 0x20;
    /** After 0xE0, 0xED, 0xF0 and 0xF4: the first continuation byte is narrowed. */
    private static final byte AFTER_E0 = 0x30;
    private static final byte AFTER_ED = 0x40;
    private static final byte AFTER_F0 = 0x50;
    private static final byte AFTER_F4 = 0x60;

    public static final short[] leadBytes = new short[128];
    public static final byte[] transitions = new byte[AFTER_F4 + 16];

    static {
        for (int b = 0x80; b <= 0xFF; b++) {
            int payload;
            byte state;
            if (b >= 0xC2 && b <= 0xDF) {
                payload = b & 0x1F;
                state = ONE_MORE;
            } else if (b == 0xE0) {
                payload = 0;
                state = AFTER_E0;
            } else if (b == 0xED) {
                payload = b & 0x0F;
                state = AFTER_ED;
            } else if (b >= 0xE1 && b <= 0xEF) {
                payload = b & 0x0F;
                state = TWO_MORE;
            } else if (b == 0xF0) {
                payload = 0;
                state = AFTER_F0;
            } else if (b >= 0xF1 && b <= 0xF3) {
                payload = b & 0x07;
                state = THREE_MORE;
            } else if (b == 0xF4) {
                payload = b & 0x07;
                state = AFTER_F4;
            } else {
                payload = 0;
                state = ERROR;
            }
            leadBytes[b & 0x7F] = (short) ((payload << 8) | (state & 0xFF));
        }
        java.util.Arrays.fill(transitions, ERROR);
        for (int nibble = 0x8; nibble <= 0xB; nibble++) {
            transitions[ONE_MORE + nibble] = END;
            transitions[TWO_MORE + nibble] = ONE_MORE;
            transitions[THREE_MORE + nibble] = TWO_MORE;
        }
        transitions[AFTER_E0 + 0xA] = ONE_MORE;
        transitions[AFTER_E0 + 0xB] = ONE_MORE;
        transitions[AFTER_ED + 0x8] = ONE_MORE;
        transitions[AFTER_ED + 0x9] = ONE_MORE;
        transitions[AFTER_F0 + 0x9] = TWO_MORE;
        transitions[AFTER_F0 + 0xA] = TWO_MORE;
        transitions[AFTER_F0 + 0xB] = TWO_MORE;
        transitions[AFTER_F4 + 0x8] = TWO_MORE;
    }

    private Utf8Tables() {
    }
}
