/*
 * Holds raw bytes as an ASN.1 string value. Equality compares bytes only with the same type, and
 * encoding writes the bytes as a primitive with tag 12. toString decodes them as UTF-8 through
 * lookup tables and throws IllegalArgumentException on bad or truncated input.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class Utf8ByteString extends ByteBody {
    public final byte[] bytes;

    public Utf8ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean asn1Equals(ByteBody other) {
        // Any other ByteBody subtype is unequal, even with the same bytes.
        return other instanceof Utf8ByteString && Arrays.equals(this.bytes, ((Utf8ByteString)other).bytes);
    }

    @Override
    public final int hashCode() {
        return ByteArrayHelper.hash(this.bytes);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writePrimitive(this.bytes, 12, withTag);
    }

    @Override
    public final int encodedLength() throws IOException {
        byte[] b = this.bytes;
        // The length is one tag byte, plus the size of the length field, plus the content bytes.
        return 1 + LengthEncoder.lengthSize(b.length) + b.length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        int marker = Utf8Support.INIT_MARKER;
        byte[] data = this.bytes;
        // One char per byte is enough for valid input, since no UTF-8 sequence yields more chars
        // than it has bytes. The bounds checks below turn any overrun into a failure.
        char[] out = new char[data.length];
        int outPos = 0;

        // Table-driven decoding; code points above U+FFFF become surrogate pairs
        decode: for (int pos = 0; pos < data.length; ) {
            byte b0 = data[pos++];
            if (b0 >= 0) {
                if (outPos < out.length) {
                    out[outPos++] = (char) b0;
                    continue;
                }
                outPos = -1;
                break;
            }
            // Lead bytes 0x80 to 0xFF index the table by their low seven bits. Each entry holds
            // starting code point bits in its high byte and a state in its low byte.
            short s = Utf8Tables.leadBytes[b0 & 0x7F];
            int codePoint = s >>> 8;
            int state = (byte) s;
            while (state >= 0) {
                if (pos >= data.length) {
                    // Truncated stream
                    outPos = -1;
                    break decode;
                }
                byte bi = data[pos++];
                codePoint = (codePoint << 6) | (bi & 0x3F);
                // Each continuation byte adds six bits and moves the state by its high nibble. A
                // negative state ends the sequence.
                state = Utf8Tables.transitions[state + ((bi & 0xFF) >>> 4)];
            }
            if (state != -2) {
                if (codePoint <= 0xFFFF) {
                    if (outPos < out.length) {
                        out[outPos++] = (char) codePoint;
                    } else {
                        outPos = -1;
                        break;
                    }
                } else {
                    if (outPos < out.length - 1) {
                        // For U+1F600, 0x7D plus 0xD7C0 gives the high surrogate 0xD83D, and 0x200
                        // combined with 0xDC00 gives the low surrogate 0xDE00.
                        out[outPos++] = (char) ((codePoint >>> 10) + 0xD7C0);
                        out[outPos++] = (char) ((codePoint & 0x3FF) | 0xDC00);
                    } else {
                        outPos = -1;
                        break;
                    }
                }
            } else {
                // Illegal input
                outPos = -1;
                break;
            }
        }

        // Every failure path sets outPos to -1, so this one check covers them all.
        if (outPos < 0) {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        }

        return new String(out, 0, outPos);
    }
}
